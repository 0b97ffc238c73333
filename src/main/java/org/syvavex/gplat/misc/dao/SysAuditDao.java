/*
 * Repository for SysAudit entities; it only names the entity class and inherits all queries from
 * its base.
 */
package org.syvavex.gplat.misc.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.misc.model.SysAudit;
import org.springframework.stereotype.Repository;

@Repository
public class SysAuditDao extends AbsDao<SysAudit> {

	@Override
	public Class<SysAudit> getEntityClass() {
		return SysAudit.class;
	}
}

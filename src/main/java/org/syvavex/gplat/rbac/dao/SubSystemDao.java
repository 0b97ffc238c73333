/*
 * Repository for SubSystem records that relies on AbsDao for everything and only names the entity
 * class.
 */
package org.syvavex.gplat.rbac.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.SubSystem;
import org.springframework.stereotype.Repository;

@Repository
public class SubSystemDao extends AbsDao<SubSystem> {
	
	@Override
	public Class getEntityClass() {
		return SubSystem.class;
	}
}

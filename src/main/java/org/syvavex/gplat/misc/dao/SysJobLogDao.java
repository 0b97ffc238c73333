/*
 * Repository that binds AbsDao to the SysJobLog entity by returning its class.
 */
package org.syvavex.gplat.misc.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.misc.model.SysJobLog;
import org.springframework.stereotype.Repository;

@Repository
public class SysJobLogDao extends AbsDao<SysJobLog> {

	@Override
	public Class<SysJobLog> getEntityClass() {
		return SysJobLog.class;
	}
}

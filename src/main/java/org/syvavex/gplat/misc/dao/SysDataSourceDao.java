/*
 * Repository for SysDataSource entities that adds a lookup by alias through the "getByAlias"
 * statement.
 */
package org.syvavex.gplat.misc.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.misc.model.SysDataSource;
import org.springframework.stereotype.Repository;

@Repository
public class SysDataSourceDao extends AbsDao<SysDataSource> {

	@Override
	public Class<SysDataSource> getEntityClass() {
		return SysDataSource.class;
	}

	public SysDataSource getByAlias(String alias) throws Exception {
		return selectOne("getByAlias", alias);
	}
}

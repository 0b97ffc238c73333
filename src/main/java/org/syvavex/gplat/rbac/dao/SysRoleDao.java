/*
 * Repository for SysRole records that adds a role-tree query whose statement is chosen per
 * database type.
 */
package org.syvavex.gplat.rbac.dao;

import java.util.List;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.SysRole;
import org.springframework.stereotype.Repository;

@Repository
public class SysRoleDao extends AbsDao<SysRole> {
	
	@Override
	public Class getEntityClass() {
		return SysRole.class;
	}
	
	/**
	 * 用于角色树的选择显示。
	 * @param queryFilter 查询条件。
	 * @return
	 * @throws Exception
	 */
	public List<SysRole> getRoleTree(SysRole queryFilter) throws Exception{
		// The database type is appended to the key, so each supported database needs its own
		// statement; a type of mysql would select getRoleTree_mysql.
		String sqlKey = "getRoleTree_" + this.getDbType();
		return this.select(sqlKey , queryFilter);
	}
}

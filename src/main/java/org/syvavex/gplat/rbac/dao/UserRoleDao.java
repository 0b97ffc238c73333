/*
 * Repository for UserRole records that adds a lookup of the user-role links for one role.
 */
package org.syvavex.gplat.rbac.dao;

import java.util.List;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.UserRole;
import org.springframework.stereotype.Repository;

@Repository
public class UserRoleDao extends AbsDao<UserRole> {
	@Override
	public Class<UserRole> getEntityClass() {
		return UserRole.class;
	}
	
	public List<UserRole> getUserRoleByRoleId(Long roleId) throws Exception{
		// The role ID is the only statement parameter, and the matching links come back as a list.
		return this.select("getUserRoleByRoleId", roleId);
	}
}

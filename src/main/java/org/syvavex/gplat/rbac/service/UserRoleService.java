/*
 * Manages links between users and roles through the injected UserRoleDao. It reads links by user
 * id, deletes links through the inherited delById, and inserts one new link per user for a role.
 */
package org.syvavex.gplat.rbac.service;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.rbac.dao.UserRoleDao;
import org.syvavex.gplat.rbac.model.UserRole;
import org.springframework.stereotype.Service;

@Service
public class UserRoleService extends AbsService<UserRole> {
	@Resource
	private UserRoleDao dao;

	@Override
	protected AbsDao<UserRole> getEntityDao() {
		return dao;
	}

	public List<UserRole> getByUserId(Long userId) throws Exception {
		return dao.select("getByUserId", userId);
	}

	/**
	 * Returns exactly what getByUserId returns.
	 */
	public List<UserRole> selectByUserId(Long userId) throws Exception {
		return getByUserId(userId);
	}

	/**
	 * Always returns 1, whatever delById removed.
	 */
	public int delUserRoles(String userRoleIds) throws Exception {
		delById(userRoleIds);
		return 1;
	}

	/**
	 * Inserts a link with a fresh id for every user id given, without first looking for an
	 * existing link to the same role.
	 */
	public void add(Long roleId, Long[] userIds) throws Exception {
		for (Long userId : userIds) {
			UserRole r = new UserRole();
			r.setUserRoleId(UniqueIdUtil.genId());
			r.setRoleId(roleId);
			r.setUserId(userId);
			dao.insert(r);
		}
	}
}

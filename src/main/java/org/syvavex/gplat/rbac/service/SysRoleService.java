/*
 * Handles roles on top of AbsService with the injected SysRoleDao. It lists roles through
 * easyUIJson, deletes by an id string, checks alias availability with the countAlias statement,
 * and reads a subsystem's resource aliases with the role aliases that hold them.
 */
package org.syvavex.gplat.rbac.service;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.page.PageBean;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.rbac.dao.SysRoleDao;
import org.syvavex.gplat.rbac.model.SysRole;
import org.springframework.stereotype.Service;

@Service
public class SysRoleService extends AbsService<SysRole> {
	@Resource
	private SysRoleDao dao;

	@Override
	protected AbsDao<SysRole> getEntityDao() {
		return dao;
	}

	public Object getRoleListJson(SysRole sysRole, PageBean pageBean) throws Exception {
		return easyUIJson(sysRole, pageBean);
	}

	public int delRoles(String roleIds) throws Exception {
		delById(roleIds);
		// Returns 1 whenever delById completes; failures propagate as exceptions.
		return 1;
	}

	/*别名未被使用时返回true*/
	public boolean isNotExistRoleAlias(String alias) throws Exception {
		return isNotExistRoleAliasForUpd(alias, null);
	}

	public boolean isNotExistRoleAliasForUpd(String alias, Long roleId) throws Exception {
		SysRole r = new SysRole();
		r.setAlias(alias);
		r.setRoleId(roleId);
		// The alias and role id travel to the count query on one SysRole; the method is true only
		// when the count is zero.
		return (Integer) dao.selectOneObject("countAlias", r) == 0;
	}

	/*子系统的资源别名及拥有它的角色别名*/
	public List<Map<String, Object>> getResRoles(Long systemId) throws Exception {
		return dao.selectObject("getResRoles", systemId);
	}
}

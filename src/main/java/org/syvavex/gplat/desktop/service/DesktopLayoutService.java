/*
 * Service for desktop layouts over DesktopLayoutDao. It adds a per-role existence check, used
 * before choosing insert or update, and a lookup of the layout for a role.
 */
package org.syvavex.gplat.desktop.service;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.desktop.dao.DesktopLayoutDao;
import org.syvavex.gplat.desktop.model.DesktopLayout;
import org.springframework.stereotype.Service;

@Service
public class DesktopLayoutService extends AbsService<DesktopLayout>{
	
	@Resource
	private DesktopLayoutDao dao;
	
	@Override
	protected AbsDao<DesktopLayout> getEntityDao() {
		return dao;
	}

	public boolean isExist(Long roleid) throws Exception{
		// The isExist statement must return a number. Any positive count means true, and a null
		// result would throw when unboxed for the comparison.
		Integer rtn = (Integer)dao.selectOneObject("isExist", roleid);
		if(rtn > 0)
			return true;
		return false;
	}
	
	public DesktopLayout getLayoutByRoleId(Long roleId) throws Exception {
		return dao.selectOne("getLayoutByRoleId", roleId);
	}
}

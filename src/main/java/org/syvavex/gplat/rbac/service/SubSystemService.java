/*
 * Service for subsystems. It chooses which subsystems a user sees, stores the current one in the
 * HTTP session, offers alias lookups and lists icon files from a folder.
 */
package org.syvavex.gplat.rbac.service;

import java.io.File;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.rbac.dao.SubSystemDao;
import org.syvavex.gplat.rbac.model.SubSystem;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.model.SysUser;
import org.springframework.stereotype.Service;

@Service
public class SubSystemService extends AbsService<SubSystem> {
	@Resource
	private SubSystemDao dao;

	@Override
	protected AbsDao<SubSystem> getEntityDao() {
		return dao;
	}

	public List<SubSystem> getActiveSystem() throws Exception {
		return dao.select("getActive", null);
	}

	/*用户角色所属的子系统，超级用户取全部*/
	public List<SubSystem> getByUser(SysUser user) throws Exception {
		// ROLE_SUPER users get every active subsystem; everyone else gets what the getByUserId
		// query returns.
		if (user.getAuthorities().contains(SysRole.ROLE_GRANT_SUPER))
			return getActiveSystem();
		return dao.select("getByUserId", user.getUserId());
	}

	public void setCurrentSystem(Long systemId, HttpServletRequest request, HttpServletResponse response) {
		// SubSystemUtil.getCurrentSystemId reads this attribute back from the same session key.
		request.getSession().setAttribute(SubSystemUtil.CURRENT_SYSTEM, systemId);
	}

	/**
	 * Always 1; exceptions from delById propagate.
	 */
	public int delSubSystem(String ids) throws Exception {
		delById(ids);
		return 1;
	}

	/**
	 * Returns the matching rows, not a boolean; the add variant passes a null systemId.
	 */
	public List<SubSystem> isAliasExistedForUpd(String alias, Long systemId) throws Exception {
		SubSystem s = new SubSystem();
		s.setAlias(alias);
		s.setSystemId(systemId);
		return dao.select("getByAlias", s);
	}

	public List<SubSystem> isAliasExistForAdd(String alias) throws Exception {
		return isAliasExistedForUpd(alias, null);
	}

	public String[] getIconList(HttpServletRequest request, String path) {
		// File.list returns null when the path is not a readable directory, so a null path or a
		// bad directory both give an empty array.
		String[] list = path == null ? null : new File(path).list();
		return list == null ? new String[0] : list;
	}
}

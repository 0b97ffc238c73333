/*
 * Service for subsystem resources and their URL lists. It loads URLs with each resource, rewrites
 * them on save, builds the role-assignment view, and filters the menu by user unless the user
 * holds ROLE_SUPER.
 */
package org.syvavex.gplat.rbac.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.rbac.dao.ResourcesDao;
import org.syvavex.gplat.rbac.model.Resources;
import org.syvavex.gplat.rbac.model.SubSystem;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.model.SysUser;
import org.springframework.stereotype.Service;

@Service
public class ResourcesService extends AbsService<Resources> {
	@Resource
	private ResourcesDao dao;

	@Override
	protected AbsDao<Resources> getEntityDao() {
		return dao;
	}

	@Override
	public Resources selectOne(Long resId) throws Exception {
		// URLs are attached only when the resource exists, so a missing id still returns null.
		Resources r = super.selectOne(resId);
		if (r != null)
			r.setUrls(dao.selectObject("getUrls", resId));
		return r;
	}

	public List<Resources> getBySystemId(Long systemId) throws Exception {
		return dao.select("getBySystemId", systemId);
	}

	/*父节点，parentId为0时返回根节点*/
	public Resources getParentResourcesByParentId(Long systemId, Long parentId, String ctx) throws Exception {
		// A null or 0 parentId gives a synthetic folder root with id 0 and parentId -1, tied to
		// the given subsystem.
		if (parentId != null && parentId != 0)
			return selectOne(parentId);
		Resources r = new Resources();
		r.setResId(0L);
		r.setParentId(-1L);
		r.setSystemId(systemId);
		r.setResName("资源");
		r.setIsFolder((short) 1);
		return r;
	}

	public Integer isAliasExists(Resources resources) throws Exception {
		// Both alias checks run the same countAlias query with the whole object, so any difference
		// between add and edit comes from the fields the caller sets.
		return (Integer) dao.selectOneObject("countAlias", resources);
	}

	public Integer isAliasExistsForUpd(Resources resources) throws Exception {
		return isAliasExists(resources);
	}

	public void addRes(Resources resources, String[] names, String[] urls) throws Exception {
		// The id is assigned before insert so that addUrls can link URL rows to it.
		resources.setResId(UniqueIdUtil.genId());
		dao.insert(resources);
		addUrls(resources.getResId(), names, urls);
	}

	public void updRes(Resources resources, String[] names, String[] urls) throws Exception {
		dao.update("update", resources);
		// Edits replace the URL list: every old row is deleted, then the submitted pairs are
		// inserted again.
		dao.delete("delUrls", resources.getResId());
		addUrls(resources.getResId(), names, urls);
	}

	private void addUrls(Long resId, String[] names, String[] urls) throws Exception {
		// Stops at the shorter array, and does nothing if either array is null; for example, 3
		// names and 2 urls give 2 iterations.
		for (int i = 0; names != null && urls != null && i < names.length && i < urls.length; i++) {
			// Blank URLs are skipped and kept URLs are trimmed, while names are stored as given; a
			// null element in urls throws.
			if (urls[i].trim().isEmpty())
				continue;
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("resUrlId", UniqueIdUtil.genId());
			m.put("resId", resId);
			m.put("name", names[i]);
			m.put("url", urls[i].trim());
			dao.updateByObject("addUrl", m);
		}
	}

	/*子系统资源，checked标记角色已有的资源*/
	public List<Resources> getBySysRolResChecked(Long systemId, Long roleId) throws Exception {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("systemId", systemId);
		m.put("roleId", roleId);
		return dao.select("getChecked", m);
	}

	/*菜单，非超级用户按角色过滤*/
	public List<Resources> getSysMenu(SubSystem subSystem, SysUser user) throws Exception {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("systemId", subSystem.getSystemId());
		// ROLE_SUPER users send no userId, so the getMenu query gets only systemId; everyone else
		// also passes their userId.
		if (!user.getAuthorities().contains(SysRole.ROLE_GRANT_SUPER))
			m.put("userId", user.getUserId());
		return dao.select("getMenu", m);
	}

	public Resources getByAlias(String alias) throws Exception {
		return dao.selectOne("getByAlias", alias);
	}
}

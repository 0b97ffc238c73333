/*
 * Replaces the full set of resources a role holds in one subsystem with a comma-separated id list.
 */
package org.syvavex.gplat.rbac.service;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.dao.RoleResourcesDao;
import org.syvavex.gplat.rbac.model.RoleResources;
import org.springframework.stereotype.Service;

@Service
public class RoleResourcesService extends AbsService<RoleResources> {
	@Resource
	private RoleResourcesDao dao;

	@Override
	protected AbsDao<RoleResources> getEntityDao() {
		return dao;
	}

	/*以resIds替换角色在子系统中的资源*/
	public int update(Long systemId, Long roleId, String resIds) throws Exception {
		RoleResources rr = new RoleResources();
		rr.setSystemId(systemId);
		rr.setRoleId(roleId);
		// Every existing link for this role and subsystem is deleted first, so a null or empty
		// resIds leaves the role with no resources.
		dao.delete("delByRole", rr);
		if (resIds != null && !resIds.isEmpty())
			for (Long resId : RequestUtil.getLongAryByStr(resIds)) {
				// The same object is reused for each insert, so a fresh roleResId is needed every
				// time.
				rr.setRoleResId(UniqueIdUtil.genId());
				rr.setResId(resId);
				dao.insert(rr);
			}
		// Always 1; failures surface as exceptions.
		return 1;
	}
}

/*
 * Manages links between users and organizations on top of the generic AbsService, passing each
 * call to the injected SysUserOrgDao or its named statements. addOrgUser turns a string of user
 * ids into a long array and skips users already in the target organization. It makes a new link
 * primary only when the user had no organization before.
 */
package org.syvavex.gplat.rbac.service;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.page.PageBean;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.dao.SysUserOrgDao;
import org.syvavex.gplat.rbac.model.SysUserOrg;
import org.springframework.stereotype.Service;

/**
 * 用户组织关系服务
 */
@Service
public class SysUserOrgService extends AbsService<SysUserOrg> {
	@Resource
	private SysUserOrgDao dao;

	@Override
	protected AbsDao<SysUserOrg> getEntityDao() {
		return dao;
	}

	public List<SysUserOrg> getOrgByUserId(Long userId) throws Exception {
		return dao.getOrgByUserId(userId);
	}

	public List<SysUserOrg> getSysUserOrg(SysUserOrg sysUserOrg) throws Exception {
		return dao.getByOrgId(sysUserOrg.getOrgId());
	}

	/**
	 * Always returns 1, whatever delById removed, so callers cannot use the result as a count.
	 */
	public int delSysUserOrg(String userOrgIds) throws Exception {
		delById(userOrgIds);
		return 1;
	}

	public void updNotPrimaryById(Long userOrgId) throws Exception {
		dao.updateByObject("updNotPrimaryById", userOrgId);
	}

	/** 设为该用户的主组织, 其他组织取消主组织 */
	public void updIsPrimaryById(Long userOrgId) throws Exception {
		dao.updateByObject("updIsPrimaryById", userOrgId);
	}

	/** 添加组织人员, 已在组织的跳过, 没有组织的设为主组织; 返回添加数 */
	public int addOrgUser(String userIds, Long orgId) throws Exception {
		int n = 0;
		for (Long userId : RequestUtil.getLongAryByStr(userIds)) {
			// A user already linked to this organization is skipped and not counted in the
			// returned total.
			if (!dao.getUserOrgModel(userId, orgId).isEmpty()) continue;
			SysUserOrg uo = new SysUserOrg();
			uo.setUserOrgId(UniqueIdUtil.genId());
			uo.setOrgId(orgId);
			uo.setUserId(userId);
			// The lookup runs before the insert, so a user with no links gets isPrimary 1 and a
			// user already in another organization gets 0.
			uo.setIsPrimary(dao.getOrgByUserId(userId).isEmpty() ? 1 : 0);
			uo.setIsCharge(0);
			insert(uo);
			n++;
		}
		return n;
	}

	/**
	 * Pages through the named getByOrgId statement, using sysUserOrg as the filter.
	 */
	public Object easyOrgUserUIJson(SysUserOrg sysUserOrg, PageBean pageBean) throws Exception {
		return dao.easyUIJson("getByOrgId", sysUserOrg, pageBean);
	}
}

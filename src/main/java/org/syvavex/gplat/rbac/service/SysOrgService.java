/*
 * Service for organizations within dimensions. It uses a dimension as the root of an organization
 * tree, keeps the people in charge in user-organization links driven by ownUser, and deletes
 * sub-organizations.
 */
package org.syvavex.gplat.rbac.service;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.dao.DemensionDao;
import org.syvavex.gplat.rbac.dao.SysOrgDao;
import org.syvavex.gplat.rbac.dao.SysUserOrgDao;
import org.syvavex.gplat.rbac.model.Demension;
import org.syvavex.gplat.rbac.model.SysOrg;
import org.syvavex.gplat.rbac.model.SysUserOrg;
import org.springframework.stereotype.Service;

/**
 * 组织服务
 */
@Service
public class SysOrgService extends AbsService<SysOrg> {
	@Resource
	private SysOrgDao dao;
	@Resource
	private SysUserOrgDao sysUserOrgDao;
	@Resource
	private DemensionDao demensionDao;

	@Override
	protected AbsDao<SysOrg> getEntityDao() {
		return dao;
	}

	/** 维度下的组织, demId为空时取全部 */
	public List<SysOrg> getOrgsByDemIdOrAll(Long demId) throws Exception {
		return dao.select("select", demId);
	}

	/** 以维度作为组织树的根节点 */
	public SysOrg getDemSysOrgByorgSupId(Long demId, Long orgSupId) throws Exception {
		// The root's orgId is the dimension id and its path is "demId.". A demId with no dimension
		// makes the getDemName call throw.
		Demension dem = demensionDao.selectOne("selectOne", demId);
		SysOrg org = new SysOrg();
		org.setOrgId(demId);
		org.setDemId(demId);
		org.setOrgSupId(orgSupId);
		org.setOrgName(dem.getDemName());
		org.setPath(demId + ".");
		return org;
	}

	/** 负责人ID, 逗号分隔 */
	public String getOwnUser(Long orgId) throws Exception {
		return own(orgId, false);
	}

	/** 负责人姓名, 逗号分隔 */
	public String getOwnUserName(Long orgId) throws Exception {
		return own(orgId, true);
	}

	private String own(Long orgId, boolean name) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (SysUserOrg uo : sysUserOrgDao.getByOrgId(orgId)) {
			// Joins the users whose isCharge is 1 with commas; for charge users 11 and 12 the
			// result is "11,12". A null isCharge throws on unboxing.
			if (uo.getIsCharge() == 1) sb.append(sb.length() > 0 ? "," : "").append(name ? uo.getFullname() : uo.getUserId());
		}
		return sb.toString();
	}

	public void addOrg(SysOrg sysOrg) throws Exception {
		// saveCharge reads orgId from the same object, so the id must be set once insert returns.
		insert(sysOrg);
		saveCharge(sysOrg);
	}

	public void updOrg(SysOrg sysOrg) throws Exception {
		update(sysOrg);
		saveCharge(sysOrg);
	}

	/** 按ownUser设置组织负责人 */
	private void saveCharge(SysOrg sysOrg) throws Exception {
		String ownUser = sysOrg.getOwnUser();
		// A null ownUser leaves the existing charge links untouched.
		if (ownUser == null) return;
		Long orgId = sysOrg.getOrgId();
		sysUserOrgDao.delChargeByOrgId(orgId);
		// A blank ownUser stops after delChargeByOrgId, so "" and null are handled differently.
		if (ownUser.trim().isEmpty()) return;
		for (Long userId : RequestUtil.getLongAryByStr(ownUser)) {
			List<SysUserOrg> list = sysUserOrgDao.getUserOrgModel(userId, orgId);
			// An existing link for this user and organization is reused and only gains the charge
			// flag; otherwise a new link row is created.
			SysUserOrg uo = list.isEmpty() ? new SysUserOrg() : list.get(0);
			uo.setIsCharge(1);
			if (list.isEmpty()) {
				uo.setUserOrgId(UniqueIdUtil.genId());
				uo.setOrgId(orgId);
				uo.setUserId(userId);
				// The new link is primary only when the user has no organization yet.
				uo.setIsPrimary(sysUserOrgDao.getOrgByUserId(userId).isEmpty() ? 1 : 0);
				sysUserOrgDao.insert(uo);
			} else sysUserOrgDao.update("update", uo);
		}
	}

	/** 删除下级组织及组织人员(组织本身已由delById删除) */
	public void delOthers(Long orgId) throws Exception {
		// User-organization rows are deleted through delBySupOrgId before the delOthers statement
		// runs for the same orgId.
		sysUserOrgDao.delete("delBySupOrgId", orgId);
		dao.delete("delOthers", orgId);
	}

	/** 用户所属组织 */
	public List<SysOrg> selectOrgByAccount(String account) throws Exception {
		return dao.select("selectOrgByAccount", account);
	}
}

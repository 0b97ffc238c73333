/*
 * Spring MVC controller that manages organizations grouped under dimensions: it renders the list,
 * detail, edit and user-picker JSP views and returns JSON for dimensions, the org tree and paged
 * users. An org's parent id holds either another org's id or, for a top-level org, the dimension
 * id. Its path is built as the parent's path plus its own id and a trailing dot. After writing,
 * save hands the same request to edit to redisplay the form with a rootFresh message, and del
 * returns the list view.
 */
package org.syvavex.gplat.rbac.controller;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.ContextUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.dao.SysUserOrgDao;
import org.syvavex.gplat.rbac.model.Demension;
import org.syvavex.gplat.rbac.model.SysOrg;
import org.syvavex.gplat.rbac.model.SysUser;
import org.syvavex.gplat.rbac.model.SysUserOrg;
import org.syvavex.gplat.rbac.service.DemensionService;
import org.syvavex.gplat.rbac.service.SysOrgService;
import org.syvavex.gplat.rbac.service.SysUserOrgService;
import org.syvavex.gplat.rbac.service.SysUserService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 组织管理<SysOrgController>
 * 
 * @title SysOrgController
 */
@Controller
@RequestMapping("/rbac/sysOrg/")
public class SysOrgController {

	/**
	 * JSP view paths handed to ModelAndView by the handlers below.
	 */
	public static final String SYSORG_LIST = "gresource/platform/rbac/sysOrgList.jsp";// 跳转到组织信息列表
	public static final String SYSORG_GET = "gresource/platform/rbac/sysOrgGet.jsp";// 跳转到查看组织信息
	public static final String SYSORG_EDIT = "gresource/platform/rbac/sysOrgEdit.jsp";// 跳转到编辑组织信息页面
	public static final String SYSORG_DIALOG = "gresource/platform/rbac/sysOrgDialog.jsp";// 跳转到选择机构人员
																																									// 使用

	@Resource
	private SysOrgService sysOrgService;

	@Resource
	private SysUserService sysUserService;

	@Resource
	private DemensionService demensionService;

	@Resource
	private SysUserOrgDao sysUserOrgDao;

	@Resource
	Properties configproperties;

	@Resource
	private SysUserOrgService sysUserOrgService;

	/**
	 * 获取维度
	 * 
	 * @param demension
	 * @param response
	 * @return
	 */
	@RequestMapping("getDem")
	@ResponseBody
	public Object getDem(Demension demension, HttpServletResponse response) throws Exception {
		// Passes null rather than the bound demension, so request parameters are not forwarded to
		// the query; list calls the same select(null) to fill demList.
		return demensionService.select(null);
	}

	/**
	 * 组织架构页面
	 * 
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("list")
	@Action(description = "组织架构")
	public ModelAndView list(ModelMap modelMap) throws Exception {

		List<Demension> demList = demensionService.select(null);

		modelMap.put("demList", demList);

		return new ModelAndView(SYSORG_LIST, modelMap);
	}

	/*
	 * 加载树形列表
	 */
	@RequestMapping("getOrgTreeData")
	@ResponseBody
	public List<SysOrg> getOrgTreeData(HttpServletRequest request, Long demId) throws Exception {
		List<SysOrg> orgList = new ArrayList<SysOrg>();
		// Without a demId the empty list is returned and the tree has no nodes.
		if (demId != null) {
			orgList = sysOrgService.getOrgsByDemIdOrAll(demId);
			// The root node for the dimension, looked up with parent id 0, is appended after its
			// orgs so the client can hang the orgs under it.
			SysOrg sys = sysOrgService.getDemSysOrgByorgSupId(demId, 0l);
			orgList.add(sys);
		}
		// 组装根节点
		return orgList;
	}

	/* 加载某一个组织信息 */
	@RequestMapping("get")
	@Action(description = "组织简介")
	public ModelAndView get(HttpServletRequest request, ModelMap modelMap) throws Exception {
		Long orgId = RequestUtil.getLong(request, "orgId");
		// A missing or 0 orgId puts only orgId 0 in the model and leaves sysOrg out.
		if (orgId != null && orgId != 0) {
			SysOrg sysOrg = sysOrgService.selectOne(orgId);
			if (sysOrg != null) {
				sysOrg.setOwnUser(sysOrgService.getOwnUser(orgId));
				sysOrg.setOwnUserName(sysOrgService.getOwnUserName(orgId));

				Long demId = sysOrg.getDemId();
				// A demId of 0 skips the dimension lookup, leaving demName unset.
				if (sysOrg.getDemId() != 0) {
					Demension demension = demensionService.selectOne(demId);
					sysOrg.setDemName(demension.getDemName());// 组织维度
				}

			}
			// User-org links are looked up by orgId even when no org was found, so the page can
			// receive members alongside a null sysOrg.
			SysUserOrg sysUserOrg = new SysUserOrg();
			sysUserOrg.setOrgId(orgId);
			List<SysUserOrg> sysUserOrgList = sysUserOrgService.getSysUserOrg(sysUserOrg);// 获取用户机构数据
			modelMap.put("sysUserOrgList", sysUserOrgList);
			modelMap.put("sysOrg", sysOrg);
			modelMap.put("orgId", orgId);
		} else {
			modelMap.put("orgId", 0L);
		}
		return new ModelAndView(SYSORG_GET, modelMap);
	}

	/**
	 * 编辑组织架构
	 * 
	 * @param request
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("edit")
	@Action(description = "编辑组织架构")
	public ModelAndView edit(HttpServletRequest request, ModelMap modelMap) throws Exception {
		Long orgId = RequestUtil.getLong(request, "orgId");
		Long demId = RequestUtil.getLong(request, "demId");
		// 根据orgSupId判断上一级是维度还是组织
		Long orgSupId = RequestUtil.getLong(request, "orgSupId");
		SysOrg supInfo = null;
		// A null or 0 orgSupId means the new org sits directly under the dimension, so the
		// dimension id becomes its parent id and the dimension name its parent name.
		if (orgSupId == null || orgSupId == 0) {
			// 说明是维度的下一级
			supInfo = new SysOrg();
			supInfo.setOrgSupId(demId);
			supInfo.setOrgSupName(demensionService.selectOne(demId).getDemName());
		} else {
			// 说明不是维度的下一级
			supInfo = new SysOrg();
			// 找出维度下面的 的组织 (上一级组织)
			SysOrg supOrg = sysOrgService.selectOne(orgSupId);

			// When no org has that id, the id is kept as the parent but the dimension name is
			// shown for it.
			if (supOrg == null) {
				supInfo.setOrgSupId(orgSupId);
				supInfo.setOrgSupName(demensionService.selectOne(demId).getDemName());
			} else {
				supInfo.setOrgSupId(orgSupId);
				supInfo.setOrgSupName(supOrg.getOrgName());
			}
		}
		Demension demension = demensionService.selectOne(demId);

		SysOrg sysOrg = null;
		// A new org only gets the parent fields prefilled; an existing org is reloaded and its
		// owner fields attached.
		if (orgId == null || orgId == 0) {
			// orgId为空，新建组织
			sysOrg = new SysOrg();
			sysOrg.setOrgSupId(supInfo.getOrgSupId());
			sysOrg.setOrgSupName(supInfo.getOrgSupName());
		} else {
			sysOrg = sysOrgService.selectOne(orgId);
			sysOrg.setOwnUser(sysOrgService.getOwnUser(orgId));
			sysOrg.setOwnUserName(sysOrgService.getOwnUserName(orgId));
		}
		modelMap.put("sysOrg", sysOrg);
		modelMap.put("demension", demension);
		return new ModelAndView(SYSORG_EDIT, modelMap);
	}

	/**
	 * 编辑或更新组织架构
	 * 
	 * @param request
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("save")
	@Action(description = "编辑或更新组织架构")
	public ModelAndView save(HttpServletRequest request, ModelMap modelMap, SysOrg sysOrg) throws Exception {

		SysUser curUser = ContextUtil.getCurrentUser();
		Long orgId = sysOrg.getOrgId();
		// Normalizing null to 0 lets the single check below choose between update and insert.
		if (orgId == null) {
			orgId = 0L;
		}
		if (orgId != 0 && orgId != null) {
			// 更新数据
			sysOrg.setUpdateId(curUser.getUserId());
			sysOrg.setUpdatetime(new Date());
			sysOrgService.updOrg(sysOrg);
			modelMap.put("rootFresh", "更新组织成功!");
		} else {
			// 新增数据
			sysOrg.setOrgId(UniqueIdUtil.genId());

			Long supOrgId = sysOrg.getOrgSupId();// 上一级Id

			// The parent is looked up as an org; a miss means the parent id is a dimension id.
			SysOrg supOrg = sysOrgService.selectOne(supOrgId);// 根据组织supOrgId查找数据

			if (supOrg == null) {
				// Dimension parent 200 and new id 1 give path "200.1.".
				sysOrg.setPath(supOrgId + "." + sysOrg.getOrgId() + ".");// 200.1.
			} else {
				// Parent path "200.1." and new id 5 give "200.1.5.", so every path ends with a
				// dot.
				sysOrg.setPath(supOrg.getPath() + sysOrg.getOrgId() + ".");// 获取上级传递的path并加当前组织的ID
			}

			sysOrg.setCreatorId(curUser.getUserId());
			sysOrg.setCreatetime(new Date());
			sysOrgService.addOrg(sysOrg);
			modelMap.put("rootFresh", "添加组织成功!");
		}
		// edit reads orgId, demId and orgSupId from the request, not from sysOrg; after an insert
		// the request's orgId is still empty or 0, so a blank form under the same parent is shown.
		return edit(request, modelMap);
	}

	/**
	 * 删除组织架构
	 * 
	 * @param request
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("del")
	@Action(description = "删除组织架构")
	public ModelAndView del(HttpServletRequest request, ModelMap modelMap) throws Exception {
		// delById gets the raw string and delOthers the parsed Long; Long.valueOf throws
		// NumberFormatException on null or non-numeric input, and only after delById has run.
		String orgId = request.getParameter("orgId");
		sysOrgService.delById(orgId);
		sysOrgService.delOthers(Long.valueOf(orgId));
		return list(modelMap);
	}

	/**
	 * 获取机构人员数据
	 * 
	 * @param sysUser
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("getSysOrgDialog")
	@ResponseBody
	public Object getSysOrgDialog(SysUser sysUser) throws Exception {
		// Paging settings travel inside sysUser and are passed alongside it as the filter.
		return sysUserService.easyUIJson(sysUser, sysUser.getPageBean());
	}

	@RequestMapping("sysOrgDialog")
	@Action(description = "选择人员时弹窗的页面")
	public ModelAndView sysOrgDialog(ModelMap modelMap, SysUser sysUser) {

		return new ModelAndView(SYSORG_DIALOG, modelMap);
	}

	public void addPeople() {

	}

}

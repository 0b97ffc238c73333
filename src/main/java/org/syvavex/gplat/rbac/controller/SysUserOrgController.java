/*
 * Handles requests under /rbac/sysUserOrg/ that link users to organizations: list pages, a picker
 * dialog for adding users to one organization, and JSON endpoints for the paged data. The orgId
 * travels as a request parameter and is put back into the ModelMap so the returned page stays on
 * the same organization. del and isPramry change links and then render through ListByOrgId, while
 * save returns to the picker dialog.
 */
package org.syvavex.gplat.rbac.controller;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.dao.SysOrgDao;
import org.syvavex.gplat.rbac.model.SysUser;
import org.syvavex.gplat.rbac.model.SysUserOrg;
import org.syvavex.gplat.rbac.service.SysOrgService;
import org.syvavex.gplat.rbac.service.SysUserOrgService;
import org.syvavex.gplat.rbac.service.SysUserService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/rbac/sysUserOrg/")
public class SysUserOrgController {
	/**
	 * 列表
	 */
	public static final String SYSUSERORG_LIST = "gresource/platform/rbac/sysUserOrgList.jsp";
	/**
	 * Views for the picker that adds users to an organization and for the member list of one
	 * organization.
	 */
	public static final String SYSUSERORG_DIALOG = "gresource/platform/rbac/sysUserOrgDialog.jsp";
	public static final String SYSUSERORG_LISTBYORGID = "gresource/platform/rbac/sysUserOrgListByOrgId.jsp";
	

	@Resource
	private SysUserOrgService sysUserOrgService;
	@Resource
	private SysOrgDao sysOrgDao;
	@Resource
	private SysOrgService sysOrgService;
	@Resource
	private SysUserService sysUserService;

	/**
	 * 取得用户表分页列表
	 * @param request
	 * @param sysUserOrg
	 * @param modelMap
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("list")
	@Action(description="查看所有用户所属组织或部门分页列表")
	public ModelAndView list(HttpServletRequest request,SysUserOrg sysUserOrg,ModelMap modelMap) throws Exception{
		
		// Renders the page only; request and sysUserOrg are not read, and the rows come from
		// getList.
		return new ModelAndView(this.SYSUSERORG_LIST, modelMap);
	}
	
	/**
	 * 需要返回json的方法不用加页面mapping
	 * 取得用户表列表json
	 * @param sysUserOrg
	 * @return Object
	 * @throws Exception
	 */
	@RequestMapping("getList")
	@ResponseBody
	public Object getList(SysUserOrg sysUserOrg) throws Exception{
		return sysUserOrgService.easyUIJson(sysUserOrg, sysUserOrg.getPageBean());
	}
	
	/**
	 * 新增组织人员的弹窗
	 */
	@RequestMapping("sysUserOrgDialog")
	@Action(description="新增组织人员的弹窗")
	public ModelAndView sysUserOrgDialog(HttpServletRequest request,ModelMap modelMap){
		// orgId is copied as the raw request string, unlike save, which parses it to a Long.
		modelMap.put("orgId",request.getParameter("orgId"));
		return new ModelAndView(this.SYSUSERORG_DIALOG,modelMap);
	}
	
	/**
	 * 获取组织人员的json数据(人员)
	 */
	@RequestMapping("getSysUserOrgDialog")
	@ResponseBody
	public Object getSysOrgDialog(SysUser sysUser) throws Exception {
		// Serves user rows rather than user-organization links for the picker, using the same call
		// as SysUserController.getList.
		return sysUserService.easyUIJson(sysUser, sysUser.getPageBean());
	}
	
	
	/**
	 * 删除组织人员
	 * @param request
	 * @param sysUserOrg
	 * @param modelMap
	 * @param userOrgIds
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("del")
	@Action(description="删除组织人员")
	public ModelAndView del(HttpServletRequest request,SysUserOrg sysUserOrg,ModelMap modelMap,String userOrgIds) throws Exception{
		// userOrgIds is passed on as one string; only a result of exactly 1 is reported as
		// success.
		int result=sysUserOrgService.delSysUserOrg(userOrgIds);
		if(result==1){
		    modelMap.put("message", "删除组织人员成功！");
		}else{
			modelMap.put("message", "删除组织人员失败！");
		}
		// ListByOrgId replaces this orgId entry with sysUserOrg.getOrgId(), so the page ends up
		// with the bound object's value.
		modelMap.put("orgId", request.getParameter("orgId"));
		return ListByOrgId(request,sysUserOrg,modelMap);
	}
	
	@RequestMapping("isPramry")
	@Action(description="是否主组织")
	public ModelAndView isPramry(HttpServletRequest request,SysUserOrg sysUserOrg,ModelMap modelMap,String userOrgId) throws Exception{
		// The isPrimary parameter must be present, because a null value fails on equals. It holds
		// the link's current state, so "1" clears the primary flag and any other value sets it;
		// userOrgId must also parse as a Long.
		String isPrimary = request.getParameter("isPrimary");
		if(isPrimary.equals("1")){
			sysUserOrgService.updNotPrimaryById(Long.valueOf(userOrgId));
		}else{
			sysUserOrgService.updIsPrimaryById(Long.valueOf(userOrgId));
		}
		modelMap.put("orgId", request.getParameter("orgId"));
		return ListByOrgId(request,sysUserOrg,modelMap);
	}
	
	/**
	 * 添加组织人员
	 */
	@RequestMapping("save")
	@Action(description="添加或更新组织人员")
	public ModelAndView save(HttpServletRequest request,SysUserOrg sysUserOrg,ModelMap modelMap) throws Exception{
		Long orgId=RequestUtil.getLong(request, "orgId");
		String userIds= request.getParameter("userIds");
		// userIds is passed as a raw string. A result of 0 gets the "nothing added" message, and
		// any other value gets the success message.
		int result=sysUserOrgService.addOrgUser(userIds, orgId);
		if(result==0){
		    modelMap.put("message", "你没有添加一条数据");
		}else {
		    modelMap.put("message", "新增人员成功");
		}
		modelMap.put("orgId", orgId);
		// Returns to the picker with the parsed orgId rather than to the member list.
		return new ModelAndView(this.SYSUSERORG_DIALOG,modelMap);
	}
	/**
	 * 取得用户表分页列表
	 * @param request
	 * @param sysUserOrg
	 * @param modelMap
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("ListByOrgId")
	@Action(description="查看用户所属组织或部门分页列表")
	public ModelAndView ListByOrgId(HttpServletRequest request,SysUserOrg sysUserOrg,ModelMap modelMap) throws Exception{
		modelMap.put("orgId", sysUserOrg.getOrgId());
		return new ModelAndView(this.SYSUSERORG_LISTBYORGID, modelMap);
	}
	
	/**
	 * 取得用户表列表json
	 * @param sysUserOrg
	 * @return Object
	 * @throws Exception
	 */
	@RequestMapping("getSysUserOrgByOrgId")
	@ResponseBody
	public Object getSysUserOrgByOrgId(SysUserOrg sysUserOrg) throws Exception{
		
		// Uses the organization-scoped JSON variant, filtered by the bound SysUserOrg and its
		// paging settings.
		return sysUserOrgService.easyOrgUserUIJson(sysUserOrg, sysUserOrg.getPageBean());
	}
	
}

/*
 * Controller under /rbac/roleResources/ that opens the role-to-resource assignment dialog and
 * saves the assignment. edit looks up the role so it can pass the role's subsystem id to the page
 * alongside the role id. upd stores the posted resource ids through RoleResourcesService, then
 * calls SecurityUtil.loadRes for that subsystem with service beans fetched from AppUtil, so the
 * security resource data is read from the database again.
 */
package org.syvavex.gplat.rbac.controller;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.AppUtil;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.service.RoleResourcesService;
import org.syvavex.gplat.rbac.service.SecurityUtil;
import org.syvavex.gplat.rbac.service.SubSystemService;
import org.syvavex.gplat.rbac.service.SysRoleService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/rbac/roleResources/")
public class RoleResourcesController {
	
	// 角色资源分配画面 
	private static String ROLERESOURCE = "gresource/platform/rbac/roleResourcesEdit.jsp";
	
	@Resource
	private SysRoleService sysRoleService;
	
	@Resource
	private RoleResourcesService roleResourcesService;
	
	/**
	 * 直接转到分配资源.
	 * <pre>
	 * 1.参数:roleId 系统角色ID
	 * 
	 * 2.将角色所属的子系统ID传给roleResourcesEdit.jsp画面
	 * 
	 * </pre>
	
	 * @param modelMap
	 * @param roleId
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("edit")
	@Action(description = "去资源分配弹窗")
	public ModelAndView edit(ModelMap modelMap,Long roleId) throws Exception {
		// The role must exist, because its systemId is read without a null check.
		SysRole sysRole = sysRoleService.selectOne(roleId);
		modelMap.put("roleId", roleId);
		// The subsystem id sent to the page is taken from the stored role, not from the request.
		modelMap.put("systemId", sysRole.getSystemId());
		return new ModelAndView(ROLERESOURCE,modelMap);
	}
	
	
	 /**
	 * 根据角色重新分配资源.
	 * <pre>
	 * 	1.接收子系统id、角色id和资源id，更新角色的资源.
	 * 	2.重新加载子系统资源，更新成功返回success，否则返回nosuccess
	 * 
	 * </pre>
	
	 * @param modelMap
	 * @param roleId
	 * @param systemId
	 * @param resIds
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("upd")
	@ResponseBody
	public String upd(ModelMap modelMap,Long roleId,Long systemId,String resIds) throws Exception {
		
		// 更新角色的资源
		int result = roleResourcesService.update(systemId, roleId, resIds);
		
		// These services are looked up from the application context at call time rather than taken
		// from the injected fields.
		SysRoleService roleService = AppUtil.getBean(SysRoleService.class);
		
		SubSystemService subSystemService = AppUtil.getBean(SubSystemService.class);
		// 需要重新从数据库获取资源，否则不能得到最新的资源
		SecurityUtil.loadRes(roleService, subSystemService, systemId);// 从数据库获取资源
		// The reload runs before the result check, so it happens even on failure. Only a result of
		// exactly 1 yields "success"; 0 or 2 yield "nosuccess".
		if(result == 1){
			return "success";
		}
		return "nosuccess";
	}
	

}

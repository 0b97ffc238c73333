/*
 * Handles requests under /rbac/userRole/ for the users assigned to a role. edit renders the member
 * page for a roleId, editjson serves its paged rows, del removes links, and add attaches the
 * selected users. add returns through the injected SysUserController.dialog so the user picker
 * reopens for the same role, while del re-renders the member page.
 */
package org.syvavex.gplat.rbac.controller;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.model.UserRole;
import org.syvavex.gplat.rbac.service.UserRoleService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/rbac/userRole/")
public class UserRoleController {
	private static String USERROLE_EDIT = "gresource/platform/rbac/userRoleEdit.jsp";

	@Resource
	private UserRoleService userRoleService;
	@Resource
	private SysUserController sysUserController;
	/**
	 * 取得角色人员分页列表
	 * @param modelMap
	 * @param userRole
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("edit")
	@Action(description="查看用户表分页列表", operateType = "用户操作")
	public ModelAndView edit(ModelMap modelMap,UserRole userRole) throws Exception{
		// Only roleId is put in the model; the rows are loaded by editjson.
		modelMap.put("roleId", userRole.getRoleId());
		return new ModelAndView(this.USERROLE_EDIT,modelMap);
	}
	
	/**
	 * 需要返回json的方法不用加页面mapping
	 * 取得角色人员列表json
	 * @param userRole
	 * @return Object
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("editjson")
	public Object editjson(UserRole userRole) throws Exception{
		return userRoleService.easyUIJson(userRole, userRole.getPageBean());
	}
	
	@RequestMapping("del")
	@Action(description="删除", operateType = "删除")
	public ModelAndView del(ModelMap modelMap,String userRoleIds,UserRole userRole) throws Exception{
		// userRoleIds is passed as one string; only a result of exactly 1 is shown as success.
		int result=userRoleService.delUserRoles(userRoleIds);
		if(result==1){
			modelMap.put("message", "删除成功");
		}else {
			modelMap.put("message", "删除失败");
		}
		
		return edit(modelMap, userRole);
	}
	
	@RequestMapping("add")
	@Action(description="添加", operateType = "添加")
	public ModelAndView add(ModelMap modelMap,String userIds, Long roleId) throws Exception{
		try {
			// userIds is converted to a Long array; any exception becomes the failure message
			// instead of an error response.
			userRoleService.add(roleId, RequestUtil.getLongAryByStr(userIds));
			modelMap.put("message", "添加成功");
		} catch (Exception e) {
			modelMap.put("message", "添加失败");
		}
		// Returns to the user picker with roleId kept in the model.
		return sysUserController.dialog(modelMap, roleId);
	}
	
	
}

/*
 * Spring MVC controller for roles: JSP views for the list, edit and detail pages, plus JSON for
 * the paged list, alias validation, the enable toggle and tree data. A role id of null or 0 means
 * a new role in edit, save and isaliascopy. save inserts or updates and then re-renders edit with
 * a message, and del re-renders the list view.
 */
package org.syvavex.gplat.rbac.controller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.service.SubSystemService;
import org.syvavex.gplat.rbac.service.SysRoleService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 角色管理<SysRoleController>
 * 
 * @title SysRoleController 
 */
@Controller
@RequestMapping("/rbac/sysRole/")
public class SysRoleController{
	
	/**
	 * JSP view paths used by list, edit and get.
	 */
	private static String SYSROLE_LIST = "gresource/platform/rbac/sysRoleList.jsp";
	private static String SYSROLE_EDIT = "gresource/platform/rbac/sysRoleEdit.jsp";
	private static String SYSROLE_GET = "gresource/platform/rbac/sysRoleGet.jsp";
	
	@Resource private SysRoleService sysRoleService;
	@Resource private SubSystemService subSystemService;
	
	/**
	 * 角色管理列表页跳转
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */

	@RequestMapping("list")
	@Action(description = "查看角色列表", operateType = "角色管理")
	public ModelAndView list(ModelMap modelMap,SysRole sysRole) throws Exception {
		// Renders the page only; the rows arrive through getList as JSON.
		return new ModelAndView(SYSROLE_LIST, modelMap);
	}
	
	/**
	 * 获取角色列表
	 * @param sysRole
	 * @return Object
	 * @throws Exception 
	 * @title getList
	 */
	@RequestMapping("getList")
	@ResponseBody
	public Object getList(SysRole sysRole) throws Exception{
		// The filter role also carries its paging settings, which are passed as the second
		// argument.
		return sysRoleService.getRoleListJson(sysRole, sysRole.getPageBean());
	}

	/**
	 * 跳转添加、编辑页面
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("edit")
	@Action(description="角色编辑",operateType = "角色管理")
	public ModelAndView edit(ModelMap modelMap,SysRole sysRole) throws Exception {
		// An existing role is reloaded by id; otherwise a blank role is shown, discarding any
		// bound fields.
		if(sysRole.getRoleId() != null && 0L != sysRole.getRoleId()){
			sysRole = sysRoleService.selectOne(sysRole.getRoleId());
		}else {
			sysRole = new SysRole();
		}
		// Active subsystems are supplied for the form's subsystem choice.
		List subsystemList=subSystemService.getActiveSystem();
		modelMap.put("sysRole", sysRole);
		modelMap.put("subsystemList", subsystemList);
		return new ModelAndView(SYSROLE_EDIT, modelMap);
	}
	
	/**
	 * 保存角色
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("save")
	@Action(description="保存角色",operateType="保存角色")
	public ModelAndView save(ModelMap modelMap,SysRole sysRole) throws Exception {
		if(sysRole.getRoleId() == null || sysRole.getRoleId() == 0){
			// Assigning the id before insert means edit then sees a nonzero id and reloads the
			// stored role instead of showing a blank form.
			sysRole.setRoleId(UniqueIdUtil.genId());
			sysRoleService.insert(sysRole);
			modelMap.put("message", "保存成功！");
		}else{
			sysRoleService.update(sysRole);
			modelMap.put("message", "修改成功！");
		}
		return edit(modelMap,sysRole);
	}
	
	/**
	 * 删除角色
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping("del")
	@Action(description="删除角色",operateType="删除角色")
	public ModelAndView del(ModelMap modelMap,String roleIds,SysRole sysRole) throws Exception{
		// Any result other than exactly 1 shows the failure message.
		int result=sysRoleService.delRoles(roleIds);
		if(result==1)
		modelMap.put("message", "删除成功");
		else modelMap.put("message", "删除失败");
		return list(modelMap,sysRole);
	}
	
	/**
	 * 明细
	 * @param modelMap
	 * @param sysRole
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("get")
	@Action(description="角色明细",operateType="角色管理")
	public ModelAndView get(ModelMap modelMap,SysRole sysRole)throws Exception{
		// Unlike edit, there is no null or 0 check before loading by id.
		sysRole=sysRoleService.selectOne(sysRole.getRoleId());
		List subsystemList=subSystemService.getActiveSystem();
		modelMap.put("subsystemList", subsystemList);
		modelMap.put("sysRole", sysRole);
		return new ModelAndView(SYSROLE_GET,modelMap);
	}
	
	
	
	@RequestMapping("isaliascopy")
	@ResponseBody
	public Map<String, Object> isaliascopy(SysRole sysRole) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		boolean isNotExist;
		// A new role checks the alias alone; an edited role passes its id with the alias to the
		// update check.
		if (sysRole.getRoleId() == null || sysRole.getRoleId() == 0) {
			// 新建
			isNotExist = sysRoleService.isNotExistRoleAlias(sysRole.getAlias());
		} else {
			// 编辑
			isNotExist = sysRoleService.isNotExistRoleAliasForUpd(sysRole.getAlias(), sysRole.getRoleId());
		}
		// Returned as {"valid": true} when the alias passed the check.
		map.put("valid", isNotExist);
		return map;
	}
	
	/**
	 * 切换角色启用状态
	 * @return String
	 * @throws Exception 
	 */
	@RequestMapping(value="runEnable")
	@ResponseBody
	public String runEnable(SysRole sysRole)throws Exception{
		sysRole=sysRoleService.selectOne(sysRole.getRoleId());
		// 0 becomes 1 and any other value becomes 0; the response body is an empty string.
		if(sysRole.getEnabled()==0){
			sysRole.setEnabled((short) 1);
		}
		else{
			sysRole.setEnabled((short) 0);
		}
		sysRoleService.update(sysRole);
		return "";
	}
	
	@RequestMapping("getTreeData")
	@ResponseBody
	public List<SysRole> getTreeData(SysRole sysRole) throws Exception{
		// A fresh empty SysRole is passed as the filter, so the request's fields are not forwarded
		// to select.
		return sysRoleService.select(new SysRole());
	}
}

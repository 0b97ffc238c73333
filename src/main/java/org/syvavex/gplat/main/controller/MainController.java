/*
 * Spring MVC controller under /main that builds the main and desktop pages for the logged-in user,
 * returns generated ids and switches the current organisation. main picks the active subsystem:
 * the systemId parameter if given, else the first subsystem the user may access. It records that
 * choice through SubSystemService, then loads that system's menu and the user's organisations into
 * the view. desktop returns the column layout of the first user role that has one, or of role 0
 * when the user has no roles. main and desktop both read the current user from ContextUtil, so
 * they need a logged-in user.
 */
package org.syvavex.gplat.main.controller;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.ContextUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.desktop.model.DesktopLayout;
import org.syvavex.gplat.desktop.service.DesktopLayoutService;
import org.syvavex.gplat.rbac.model.Resources;
import org.syvavex.gplat.rbac.model.SubSystem;
import org.syvavex.gplat.rbac.model.SysOrg;
import org.syvavex.gplat.rbac.model.UserRole;
import org.syvavex.gplat.rbac.service.ResourcesService;
import org.syvavex.gplat.rbac.service.SubSystemService;
import org.syvavex.gplat.rbac.service.SysOrgService;
import org.syvavex.gplat.rbac.service.SysUserService;
import org.syvavex.gplat.rbac.service.UserRoleService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/main")
public class MainController {
	// 系统主界面
	private static String MAIN = "gresource/platform/main/main.jsp";
	
	private static String DESKTOP = "gresource/platform/main/desktop.jsp";

	@Resource
	private SubSystemService subSystemService;
	@Resource
	private ResourcesService resourcesService;
	@Resource
	private SysUserService sysUserService;
	@Resource
	private DesktopLayoutService deskService;
	@Resource
	private UserRoleService userroleService;
	@Resource
	private SysOrgService sysOrgService;

	/**
	 * A non-empty systemId is parsed with Long.valueOf, so a non-numeric value throws
	 * NumberFormatException out of the handler.
	 */
	@RequestMapping("main")
	public ModelAndView main(HttpServletRequest request,HttpServletResponse response) throws Exception {
		ModelAndView mv = new ModelAndView(MAIN);
		//当前用户id
		Long currentUserId=ContextUtil.getCurrentUser().getUserId();
		//当前用户名
        String username=ContextUtil.getCurrentUser().getFullname();
		//查询系统模块
		List<SubSystem> subSystemList=subSystemService.getByUser(ContextUtil.getCurrentUser());
		//查询菜单
		List<Resources> resourcesList = new ArrayList<Resources>();
		// 前台获取的系统id，切换系统后，当前的系统会变
		String loginSystemS = request.getParameter("systemId");
		// Placeholder kept when no systemId is passed and the user has no subsystems; the view
		// then gets this blank system as currentSystem and an empty menu.
		SubSystem realSystem = new SubSystem();
		
		if(loginSystemS != null && !"".equals(loginSystemS)){
			realSystem = subSystemService.selectOne(Long.valueOf(loginSystemS));
			
			subSystemService.setCurrentSystem(realSystem.getSystemId(), request, response);
			
			resourcesList = resourcesService.getSysMenu(realSystem,ContextUtil.getCurrentUser());
		}else if(subSystemList.size()>0){
			// Without a systemId parameter, the first subsystem in the order getByUser returns
			// them becomes the current one.
			realSystem = subSystemList.get(0);
			
			subSystemService.setCurrentSystem(realSystem.getSystemId(), request, response);
			
			resourcesList = resourcesService.getSysMenu(realSystem,ContextUtil.getCurrentUser());
		}
		// Runs on every path, including the one where no system was chosen, where it receives the
		// id of the blank SubSystem.
		subSystemService.setCurrentSystem(realSystem.getSystemId(), request, response);
		//用户所有的机构
		List<SysOrg> userOrgList=sysOrgService.selectOrgByAccount(ContextUtil.getCurrentUser().getAccount());
		
		
		// 导航列表信息树
		return mv.addObject("subSystemList", subSystemList).addObject("userId", currentUserId).addObject("resourcesList", resourcesList)
				.addObject("username",username).addObject("currentSystem", realSystem)
				.addObject("userOrgList",userOrgList);
	}
	
	/**
	 * Puts only the layout's column string into the view, and an empty string when no matching
	 * layout exists.
	 */
	@RequestMapping("desktop")
	@Action(description = "我的主页")
	public ModelAndView desktop(HttpServletRequest request,HttpServletResponse response) throws Exception {
		ModelAndView mv = new ModelAndView(DESKTOP);

		//当前用户id
		Long currentUserId=ContextUtil.getCurrentUser().getUserId();
		DesktopLayout desklayout=new DesktopLayout();
        String desklayoutclo="";
        List<UserRole> urlist=userroleService.selectByUserId(currentUserId);
        // Roles are checked in list order and the loop stops at the first role that has a layout.
        // For example, roles [5, 9] where only 9 has a layout give 9's column.
        if(urlist.size()>0){
          for(int i=0;i<urlist.size();i++){
        	  boolean result=deskService.isExist(urlist.get(i).getRoleId());
        	  if(result){
        		  desklayout=deskService.getLayoutByRoleId(urlist.get(i).getRoleId());
        		  desklayoutclo=desklayout.getColumn();
        		  break;
        	  }
          }
        }else{
        	// Role id 0 is consulted only when the user has no roles at all; a user whose roles
        	// all lack a layout gets an empty string, not role 0's layout.
        	boolean result=deskService.isExist(0L);
      	  if(result){
      		  desklayout=deskService.getLayoutByRoleId(0L);
      		  desklayoutclo=desklayout.getColumn();
      	  }
        }
		return mv.addObject("desklayout", desklayoutclo);
	}

	/**
	 * Writes a single id from UniqueIdUtil.genId as the raw response body, not wrapped in JSON.
	 */
	@RequestMapping("getUUid")
	@Action(description = "获取表主键")
	public void getUUid(ModelMap modelMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
	    response.setCharacterEncoding("UTF-8");
	    PrintWriter out=response.getWriter();
	    out.print(UniqueIdUtil.genId());
	    out.flush();
	    out.close();
	}

	/**
	 * orgId binds from the request parameter of the same name and is null when absent. An
	 * exception from setCurrentOrg is turned into success false instead of propagating.
	 */
	@RequestMapping("/changeOrg")
	@ResponseBody
	public Map<String, Object> changeOrg(Long orgId) throws Exception{
		Map<String,Object> map = new HashMap<String, Object>();
		try {
			
			ContextUtil.setCurrentOrg(orgId);
			map.put("success", true);
			
		} catch (Exception e) {
			
			map.put("success", false);
		}
		
		return map;
	}

	
}

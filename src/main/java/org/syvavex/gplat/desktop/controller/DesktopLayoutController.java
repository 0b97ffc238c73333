/*
 * Spring MVC controller for desktop layouts. edit fills the form with the role and column lists.
 * save writes the layout for its role, inserting when none exists for that role and updating
 * otherwise, then re-renders the form through edit with a success message.
 */
package org.syvavex.gplat.desktop.controller;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.desktop.model.DesktopColumn;
import org.syvavex.gplat.desktop.model.DesktopLayout;
import org.syvavex.gplat.desktop.service.DesktopColumnService;
import org.syvavex.gplat.desktop.service.DesktopLayoutService;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.service.SysRoleService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * 桌面布局管理
 * @ClassName: DesktopLayoutController
 */
@Controller
@RequestMapping("/desktop/desktopLayout/")
public class DesktopLayoutController {
	private static String DESK_EDIT = "gresource/platform/desktop/desktopLayoutEdit.jsp"; // 编辑

	@Resource
	private DesktopLayoutService service;
	@Resource
	private SysRoleService roleSerivce;
	@Resource
	private DesktopColumnService columnSerivce;
	
	/**
	 * 桌面布局编辑
	 * @param desktopLay
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("edit")
	public ModelAndView edit(ModelMap modelMap, DesktopLayout desktopLay) throws Exception {
		// Both lists are selected with empty filter objects, and the bound layout is not put into
		// the model.
		List<SysRole> rolelist = roleSerivce.select(new SysRole());
		List<DesktopColumn> columnlist = columnSerivce.select(new DesktopColumn());
		modelMap.put("rolelist", rolelist);
		modelMap.put("columnlist", columnlist);
		
		return new ModelAndView(DESK_EDIT,modelMap);
	}
	
	
	/**
	 * 保存 布局信息
	 * @param modelMap
	 * @param desktopLay
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("save")
	public ModelAndView save(ModelMap modelMap, DesktopLayout desktopLay) throws Exception {
		// The first character is dropped as the extra comma, e.g. ",12,34" becomes "12,34". A null
		// or empty value is left unchanged.
		if(!"".equals(desktopLay.getColumn()) && desktopLay.getColumn() != null)
			desktopLay.setColumn(desktopLay.getColumn().substring(1,desktopLay.getColumn().length()));//去掉多余的逗号
		// Existence is checked by role id, not layout id, so a second save for the same role
		// updates instead of inserting.
		boolean result = service.isExist(desktopLay.getRoleid());
		if(result){
			service.update(desktopLay);
		}
		else{
			desktopLay.setId(UniqueIdUtil.genId());
			service.insert(desktopLay);
		}
		modelMap.put("message", "保存成功！");
		return edit(modelMap, desktopLay);
	}
}

/*
 * Spring MVC controller for desktop columns. list, edit and get render JSP views, while getlist
 * and the two lookup endpoints return data as the response body. save and del end by calling edit
 * or list, so the same model map carries the result message into the next view. All reads and
 * writes go through DesktopColumnService.
 */
package org.syvavex.gplat.desktop.controller;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.desktop.model.DesktopColumn;
import org.syvavex.gplat.desktop.service.DesktopColumnService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 桌面栏目管理
 * @ClassName: DesktopColumnController
 */
@Controller
@RequestMapping("/desktop/desktopColumn/")
public class DesktopColumnController {
	/**
	 * JSP view names passed to ModelAndView for the list, edit and detail pages.
	 */
	private static String COLUMN_LIST = "gresource/platform/desktop/desktopColumnList.jsp"; // 列表
	private static String COLUMN_EDIT = "gresource/platform/desktop/desktopColumnEdit.jsp"; // 编辑
	private static String COLUMN_GET = "gresource/platform/desktop/desktopColumnGet.jsp"; // 详情
	@Resource
	private DesktopColumnService service;

	/** 
	 * 栏目列表
	 * @return
	 */
	@RequestMapping("list")
	@Action(description = "列表", operateType = "列表")
	public ModelAndView list(ModelMap modelMap, DesktopColumn desktopColumn)
			throws Exception {
		// Returns the view with no rows loaded here; the desktopColumn argument is not read.
		return new ModelAndView(COLUMN_LIST, modelMap);
	}

	
	/**
	 * 取得栏目列表reseponseJson
	 * @param desktopColumn
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("getlist")
	public Object getlist(DesktopColumn desktopColumn) throws Exception {
		// Builds the grid JSON from the bound filter fields and their page bean.
		return service.easyUIJson(desktopColumn, desktopColumn.getPageBean());
	}

	
	/**
	 * 编辑桌面栏目
	 * @param desktopColumn
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("edit")
	public ModelAndView edit(ModelMap modelMap, DesktopColumn desktopColumn)
			throws Exception {
		// An id of null or 0 means a new column, so an empty object backs the form; otherwise the
		// stored row is loaded by id.
		if (desktopColumn.getId() == null || desktopColumn.getId() == 0) {
			desktopColumn = new DesktopColumn();
		} else {
			desktopColumn = service.selectOne(desktopColumn.getId());
		}
		modelMap.put("desktopColumn", desktopColumn);
		return new ModelAndView(COLUMN_EDIT, modelMap);
	}

	
	/**
	 * 保存桌面栏目信息
	 * @param modelMap
	 * @param desktopColumn
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("save")
	public ModelAndView save(ModelMap modelMap, DesktopColumn desktopColumn)
			throws Exception {
		// The same null-or-0 test as edit chooses between an insert with a generated id and an
		// update. The id is set before edit is called, so a new column is reloaded from storage:
		// id 0 becomes a generated id, and edit then selects that row.
		if (desktopColumn.getId() == null || desktopColumn.getId() == 0) {
			desktopColumn.setId(UniqueIdUtil.genId());
			service.insert(desktopColumn);
			modelMap.put("message", "添加成功");
		} else {
			service.update(desktopColumn);
			modelMap.put("message", "修改成功");
		}
		return edit(modelMap, desktopColumn);
	}

	/**
	 * 
	 * get
	 * @描述  查看单个桌面栏目信息
	 * @param modelMap
	 * @param desktopColumn
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("get")
	public ModelAndView get(ModelMap modelMap, DesktopColumn desktopColumn)
			throws Exception {
		desktopColumn = service.selectOne(desktopColumn.getId());
		modelMap.put("desktopColumn", desktopColumn);
		return new ModelAndView(COLUMN_GET, modelMap);
	}

	/**
	 * 
	 * del
	 * @描述   跟据ID，删除桌面栏目信息
	 * @param modelMap
	 * @param desktopColumn
	 * @param ids
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("del")
	public ModelAndView del(ModelMap modelMap, DesktopColumn desktopColumn,
			String ids) throws Exception {
		// A failed delete is reported through the message instead of being thrown, and in both
		// cases the list view is returned.
		try {
			service.delById(ids);
			modelMap.put("message", "删除成功！");
		} catch (Exception e) {
			modelMap.put("message", "删除失败！");
		}
		return list(modelMap, desktopColumn);
	}
	
	/**
	 * 
	 * @描述  跟据Id获取单个桌面栏目信息
	 * @param desktopColumn
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("getbycolumnid")
	public Object getbycolumnid(DesktopColumn desktopColumn) throws Exception {
		// Returns the stored column for the bound id as the response body.
		return service.selectOne(desktopColumn.getId());
	}
	
	/**
	 * 
	 * @描述  栏目名称获取单个桌面栏目信息
	 * @param desktopColumn
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("getbyname")
	public Object getbyname(DesktopColumn desktopColumn) throws Exception {
		// Looks the column up by the bound name only; the other bound fields are ignored.
		return service.getByName(desktopColumn.getName());
	}
	
}

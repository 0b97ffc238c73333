/*
 * Handles data source records kept through SysDataSourceService. list and getList give the page
 * and its grid rows, get and edit load one record, save inserts or updates, and del removes
 * records by ids. A null or 0 id means a new record: edit shows an empty form, and save assigns an
 * id from UniqueIdUtil before insert and then reloads the form. yzAlias and the two testConnect
 * endpoints answer JSON calls from the form.
 */
package org.syvavex.gplat.misc.controller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.misc.model.SysDataSource;
import org.syvavex.gplat.misc.service.SysDataSourceService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * <pre>
 * 系统数据源表控制器的实现
 * </pre>
 */

@Controller
@RequestMapping("/misc/sysDataSource/")

public class SysDataSourceController  {
	/**
	 * View paths for the list, edit and detail pages.
	 */
	public static String DATASOURCE_LIST = "gresource/platform/misc/sysDataSourceList.jsp";
	public static String DATASOURCE_EDIT = "gresource/platform/misc/sysDataSourceEdit.jsp";
	public static String DATASOURCE_GET = "gresource/platform/misc/sysDataSourceGet.jsp";

	@Resource
	private SysDataSourceService sysDataSourceService;

	@RequestMapping("list")
	@Action(description = "系统数据源列表")
	public ModelAndView list(SysDataSource sysDataSource, ModelMap modelMap) {
		return new ModelAndView(DATASOURCE_LIST, modelMap);
	}

	/**
	 * 根据params获取参数,获取数据列表数据
	 */
	@RequestMapping("getList")
	@ResponseBody
	public Object getList(SysDataSource sysDataSource) throws Exception {
		// Filters and paging come from the bound SysDataSource, with paging taken from its page
		// bean.
		return sysDataSourceService.easyUIJson(sysDataSource, sysDataSource.getPageBean());
	}

	/**
	 * 查看系统数据源详细信息
	 */
	@RequestMapping("get")
	@Action(description = "系统数据源详细信息")
	public ModelAndView get(SysDataSource sysDataSource, ModelMap modelMap) throws Exception {
		Long id = sysDataSource.getId();
		SysDataSource entity = sysDataSourceService.selectOne(id);
		modelMap.put("sysDataSource", entity);
		return new ModelAndView(DATASOURCE_GET, modelMap);
	}

	/**
	 * 编辑系统数据源
	 */
	@RequestMapping("edit")
	@Action(description = "编辑系统数据源")
	public ModelAndView edit(SysDataSource sysDataSource, ModelMap modelMap) throws Exception {
		Long id = sysDataSource.getId();
		SysDataSource entity = null;
		// Both null and 0 count as new, so a form opened without an id shows a blank record.
		if (id != null && id != 0) {
			entity = sysDataSourceService.selectOne(id);
		} else {
			entity = new SysDataSource();
		}
		modelMap.put("sysDataSource", entity);
		return new ModelAndView(DATASOURCE_EDIT, modelMap);
	}

	/**
	 * 添加或更新系统数据源
	 */
	@RequestMapping("save")
	@Action(description = "添加或更新系统数据源")
	public ModelAndView save(SysDataSource sysDataSource, ModelMap modelMap) throws Exception {
		Long id = sysDataSource.getId();
		if (id != null && id != 0) {
			sysDataSourceService.update(sysDataSource);
			modelMap.put("message", "更新系统数据源成功");
		} else {
			// Setting the id before insert lets the edit call below find and show the saved row.
			sysDataSource.setId(UniqueIdUtil.genId());
			sysDataSourceService.insert(sysDataSource);
			modelMap.put("message", "添加系统数据源成功");
		}
		return this.edit(sysDataSource, modelMap);
	}

	/**
	 * 删除系统数据源
	 */
	@RequestMapping("del")
	@Action(description = "删除系统数据源")
	public ModelAndView del(SysDataSource sysDataSource, ModelMap modelMap, String ids) {
		// Only a count of exactly 1 reports success; any other count, zero included, shows the
		// failure message.
		int result = sysDataSourceService.delByIds(ids);
		if (result == 1) {
			modelMap.put("message", "删除系统数据源成功");
		} else {
			modelMap.put("message", "删除系统数据源失败");
		}
		// Renders the list page in the same request so the message travels in the model.
		return this.list(sysDataSource, modelMap);
	}

	/**
	 * 校验别名是否存在
	 */
	@RequestMapping("yzAlias")
	@ResponseBody
	public Map<String, Object> yzAlias(String alias) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		boolean valid = true;
		// A count above 0 means the alias is taken, giving {"valid": false}; otherwise the reply
		// is {"valid": true}.
		int result = sysDataSourceService.isAliasExisted(alias);
		if (result > 0) {
			valid = false;
		}
		map.put("valid", valid);
		return map;
	}

	/**
	 * 测试连接是否有效
	 */
	@RequestMapping("testConnectByForm")
	@ResponseBody
	public List<Map<String, Object>> testConnectByForm(SysDataSource po) throws Exception {
		// Tests with the values bound from the submitted form and returns the service's list of
		// maps as JSON.
		return sysDataSourceService.testConnectByForm(po);
	}
	
	/**
	 * 测试连接是否有效
	 */
	@RequestMapping("testConnectById")
	@ResponseBody
	public List<Map<String, Object>> testConnectById(Long id) throws Exception {
		// Same test for a stored record, selected by id.
		return sysDataSourceService.testConnectById(id);
	}

}

/*
 * Spring MVC controller for organization dimensions under /rbac/demension/. It serves list, edit
 * and detail JSP pages and a JSON endpoint for paged list data. Its delete and save actions put a
 * message in the model and then re-render through list or edit. A JSON check tests whether a
 * dimension name is free. Edit, save and the check all treat a null or zero demId as a new record.
 */
package org.syvavex.gplat.rbac.controller;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.rbac.model.Demension;
import org.syvavex.gplat.rbac.service.DemensionService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * <pre> 
 * 描述：SYS_DEMENSION Controller 
 * </pre>
 */
@Controller
@RequestMapping("/rbac/demension/")
@SuppressWarnings("all")
public class DemensionController {
	private static String DEMENSION_LIST = "gresource/platform/rbac/demensionList.jsp";
	private static String DEMENSION_EDIT = "gresource/platform/rbac/demensionEdit.jsp";
	private static String DEMENSION_GET = "gresource/platform/rbac/demensionGet.jsp";
	@Resource
	private DemensionService demensionService;

	/**
	 * SYS_DEMENSION分页列表页面
	 * 
	 * @param demension
	 *            表实体
	 * @param modelMap
	 */
	@RequestMapping("list")
	@Action(description = "查看SYS_DEMENSION分页列表", operateType = "机构维度管理")
	public ModelAndView list(Demension demension, ModelMap modelMap)
			throws Exception {
		// No rows are put in the model here; paged data is served separately by getList.
		return new ModelAndView(DEMENSION_LIST, modelMap);
	}

	@RequestMapping("getList")
	@ResponseBody
	public Object getList(Demension demension, ModelMap modelMap)
			throws Exception {

		// Paging parameters travel on the bound entity itself via getPageBean, and the service
		// result is written directly as the response body.
		return demensionService.easyUIJson(demension, demension.getPageBean());

	}

	/**
	 * 删除SYS_DEMENSION
	 */
	@RequestMapping("del")
	@Action(description = "删除SYS_DEMENSION")
	public ModelAndView del(Demension demension, ModelMap modelMap, String demIds)
			throws Exception {
		// Any result other than 1 is reported as failure. After the message is set, the request is
		// answered by delegating to list.
		int result = demensionService.delDemension(demIds);
		if (result == 1) {
			modelMap.put("message", "删除机构维度成功");
		} else
			modelMap.put("message", "删除机构维度失败");

		return list(demension, modelMap);
	}

	/**
	 * 添加或更新SYS_DEMENSION页面
	 */
	@RequestMapping("edit")
	@Action(description = "编辑SYS_DEMENSION")
	public ModelAndView edit(Demension demension, ModelMap modelMap)
			throws Exception {
		Long id = demension.getDemId();
		Demension dbDemension = null;
		// A new record gets an empty Demension in the model without querying the service.
		if ((id == null) || (id == 0l))
			dbDemension = new Demension();
		else {
			dbDemension = demensionService.selectOne(id);
		}

		modelMap.put("demension", dbDemension);
		return new ModelAndView(DEMENSION_EDIT, modelMap);
	}

	/**
	 * 取得SYS_DEMENSION明细
	 */
	@RequestMapping("get")
	@Action(description = "查看SYS_DEMENSION明细")
	public ModelAndView get(Demension demension, ModelMap modelMap)
			throws Exception {
		Long id = demension.getDemId();
		Demension dbDemension = demensionService.selectOne(id);

		modelMap.put("demension", dbDemension);
		return new ModelAndView(DEMENSION_GET, modelMap);
	}

	/**
	 * 添加或更新SYS_DEMENSION
	 * 
	 * @param demension
	 *            添加或更新的实体
	 * @param modelMap
	 */
	@RequestMapping("save")
	@Action(description = "添加或更新SYS_DEMENSION")
	public ModelAndView save(Demension demension, ModelMap modelMap)
			throws Exception {
		Long id = demension.getDemId();
		// A non-zero id means update. Otherwise a fresh id is generated before insert, so the edit
		// call that follows sees a non-zero id and reloads the saved row rather than showing an
		// empty form.
		if (id != null && id != 0l) {
			this.demensionService.update(demension);
			modelMap.put("message", "修改机构维度成功");
		} else {
			demension.setDemId(UniqueIdUtil.genId());
			demensionService.insert(demension);
			modelMap.put("message", "添加机构维度成功");
		}
		return edit(demension, modelMap);
	}

	@RequestMapping("yzDemension")
	@ResponseBody
	public Map<String, Object> yzDemension(Demension demension)
			throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		boolean valid = false;

		// New records go to getNotExists with only the name. Existing ones use getNotExistsForUpd,
		// which also receives their id. The response is a map such as {"valid": true}.
		if ((demension.getDemId() == null) || (demension.getDemId() == 0L)) {
			valid = demensionService.getNotExists(demension.getDemName());
		} else {
			valid = demensionService.getNotExistsForUpd(demension.getDemName(),
					demension.getDemId());
		}
		map.put("valid", valid);
		return map;
	}
}

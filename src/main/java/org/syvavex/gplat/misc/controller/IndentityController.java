/*
 * Serves the pages and JSON for managing Identity records through IdentityService. list renders
 * the page, whose grid loads rows from getList. edit and get fill a form or a detail page. save
 * and del change records and then re-render the edit form or the list page in the same request. An
 * id of 0 marks a new record, and yzAlias answers an alias uniqueness check for the form.
 */
package org.syvavex.gplat.misc.controller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.misc.model.Identity;
import org.syvavex.gplat.misc.service.IdentityService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/misc/indetity/")
public class IndentityController {

	/**
	 * View paths for the list page, the edit form and the read-only detail page.
	 */
	private static String INDENTITY_LIST = "gresource/platform/misc/indentityList.jsp";
	private static String INDENTITY_EDIT = "gresource/platform/misc/indentityEdit.jsp";
	private static String INDENTITY_GET = "gresource/platform/misc/indentityGet.jsp";

	@Resource
	private IdentityService indentityService;

	@RequestMapping("list")
	@Action(description = "流水号生成管理列表", operateType = "流水号生成管理")
	public ModelAndView list(ModelMap modelMap, Identity identity)
			throws Exception {
		return new ModelAndView(INDENTITY_LIST, modelMap);
	}

	@RequestMapping("getList")
	@ResponseBody
	public Object getList(Identity identity) throws Exception {
		// Filters and paging come from the same bound Identity, with paging taken from its page
		// bean.
		return indentityService.easyUIJson(identity, identity.getPageBean());
	}

	@RequestMapping("del")
	@Action(description = "删除流水号生成")
	public ModelAndView del(ModelMap modelMap, String ids, Identity identity)
			throws Exception {
		// ids goes to the service as received; only a result of exactly 1 counts as success, so
		// any other count, zero included, shows the failure message.
		int result = indentityService.delIdentity(ids);
		if (result == 1) {
			modelMap.put("message", "删除成功");
		} else {
			modelMap.put("message", "删除失败");
		}
		// Renders the list page in the same request so the message travels in the model.
		return list(modelMap, identity);
	}

	@RequestMapping("edit")
	@Action(description = "编辑流水号")
	public ModelAndView edit(Identity identity, ModelMap modelMap)
			throws Exception {
		Long id = identity.getId();
		Identity entity = null;
		// An id of 0 means a new record: the form gets an empty Identity instead of a database
		// lookup.
		if (id != 0) {
			entity = indentityService.selectOne(id);
		} else {
			entity = new Identity();
		}
		modelMap.put("identity", entity);
		return new ModelAndView(INDENTITY_EDIT, modelMap);
	}

	@RequestMapping("get")
	@Action(description = "查看流水号生成明细")
	public ModelAndView get(HttpServletRequest request,
			HttpServletResponse response, ModelMap modelMap) throws Exception {
		// The id comes straight from the request parameter rather than a bound model.
		Long id = RequestUtil.getLong(request, "id");
		Identity identity = indentityService.selectOne(id);
		modelMap.put("identity", identity);
		return new ModelAndView(INDENTITY_GET, modelMap);
	}

	@RequestMapping("save")
	@Action(description = "添加或更新流水号生成")
	public ModelAndView save(ModelMap modelMap, Identity identity)
			throws Exception {
		Long id = identity.getId();
		// Same rule as edit: a nonzero id updates, and 0 inserts under a newly generated id.
		if (id != 0) {
			indentityService.update(identity);
			modelMap.put("message", "修改成功");
		} else {
			// The id is set on the bound object before insert, so the edit call below reloads the
			// saved row instead of showing a blank form.
			identity.setId(UniqueIdUtil.genId());
			indentityService.insert(identity);
			modelMap.put("message", "添加成功");
		}
		return this.edit(identity, modelMap);
	}

	@RequestMapping("yzAlias")
	@ResponseBody
	public Map<String, Object> yzAlias(String alias, Long id) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		boolean valid = true;
		// A nonzero id goes to the update variant together with that id; a null or 0 id goes to
		// the add variant with the alias alone.
		if (id != null && id != 0) {
			List<Identity> list = indentityService.isAliasExistedForUpd(alias,
					id);
			if (list != null && list.size() > 0) {
				valid = false;
			}
		} else {
			List<Identity> list = indentityService.isAliasExistedForAdd(alias);
			if (list != null && list.size() > 0) {
				valid = false;
			}
		}
		// Any returned row makes valid false, and a null or empty list leaves it true, giving for
		// example {"valid": true}.
		map.put("valid", valid);
		return map;
	}

}

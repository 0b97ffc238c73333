/*
 * Serves the audit log pages from SysAuditService. list renders the page, getlist returns its grid
 * rows, get shows one entry by auditId, and del removes the entries in ids. del then re-renders
 * the list page in the same request so its result message goes out in the model.
 */
package org.syvavex.gplat.misc.controller;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.gplat.misc.model.SysAudit;
import org.syvavex.gplat.misc.service.SysAuditService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/misc/sysAudit/")
public class SysAuditController {

	private static String AUDIT_LIST = "gresource/platform/misc/sysAuditList.jsp";
	private static String AUDIT_GET = "gresource/platform/misc/sysAuditGet.jsp";

	@Resource
	private SysAuditService sysAuditService;

	// 列表
	@RequestMapping("list")
	@Action(description = "列表", operateType = "列表")
	public ModelAndView list(ModelMap modelMap, SysAudit sysAudit)
			throws Exception {
		return new ModelAndView(AUDIT_LIST, modelMap);
	}

	// 列表数据
	@ResponseBody
	@RequestMapping("getlist")
	public Object getlist(SysAudit sysAudit) throws Exception {
		// Filters and paging both come from the bound SysAudit, with paging taken from its page
		// bean.
		return sysAuditService.easyUIJson(sysAudit, sysAudit.getPageBean());
	}

	// 查看详细信息
	@RequestMapping("get")
	@Action(description = "查看")
	public ModelAndView get(ModelMap modelMap, SysAudit sysAudit)
			throws Exception {
		// The bound object is replaced by the loaded entry, so the page shows the stored record
		// and not the request values.
		sysAudit = sysAuditService.selectOne(sysAudit.getAuditId());
		modelMap.put("sysAudit", sysAudit);
		return new ModelAndView(AUDIT_GET, modelMap);
	}

	// 删除日志
	@RequestMapping("del")
	@Action(description = "删除")
	public ModelAndView del(ModelMap modelMap, SysAudit sysAudit, String ids)
			throws Exception {
		// Any exception from the delete becomes the failure message instead of an error page.
		try {
			sysAuditService.delById(ids);
			modelMap.put("message", "删除日志成功！");
		} catch (Exception e) {
			modelMap.put("message", "删除日志失败！");
		}
		return list(modelMap, sysAudit);
	}
}

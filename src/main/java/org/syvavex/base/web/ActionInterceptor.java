/*
 * Spring MVC interceptor that runs before each handler and stores the request URI as the
 * "system_req_id" attribute. When the handler method carries @Action and a SysUser is logged in,
 * it also inserts a SysAudit row with the action, operation type, time, user and URI.
 */
package org.syvavex.base.web;

import java.util.Date;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.ContextUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.misc.model.SysAudit;
import org.syvavex.gplat.misc.service.SysAuditService;
import org.syvavex.gplat.rbac.model.SysUser;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 设置请求的系统标识(system_req_id), 并记录标注了@Action的操作日志
 */
public class ActionInterceptor extends HandlerInterceptorAdapter {

	@Resource
	private SysAuditService sysAuditService;

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		request.setAttribute("system_req_id", request.getRequestURI());
		// Static resources and other handlers that are not HandlerMethods yield no annotation, so
		// they are never audited.
		Action action = handler instanceof HandlerMethod ? ((HandlerMethod) handler).getMethodAnnotation(Action.class) : null;
		SysUser user = ContextUtil.getCurrentUser();
		if (action != null && user != null) {
			SysAudit audit = new SysAudit();
			audit.setAuditId(UniqueIdUtil.genId());
			audit.setOpName(action.description());
			audit.setOperateType(action.operateType());
			audit.setExeTime(new Date());
			audit.setExecutorId(user.getUserId());
			audit.setExecutor(user.getAccount());
			audit.setRequestUri(request.getRequestURI());
			// The insert runs before the handler, so the audit row exists even if the action later
			// fails; an exception from the insert stops the request here.
			sysAuditService.insert(audit);
		}
		// Always returns true, so this interceptor never blocks a request.
		return true;
	}
}

/*
 * Prints, when the tag ends, a JSON object for the resource named by alias. If the current user
 * may use it, the object carries useable true and the resource's icon and name; if not, the tag
 * prints {}. Access comes from the request attribute system_req_id, that system's function-role
 * map and the user's authorities.
 */
package org.syvavex.base.web.tag;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.syvavex.base.util.AppUtil;
import org.syvavex.base.util.ContextUtil;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.model.Resources;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.model.SysUser;
import org.syvavex.gplat.rbac.service.ResourcesService;
import org.syvavex.gplat.rbac.service.SecurityUtil;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.access.SecurityConfig;
import org.springframework.security.core.GrantedAuthority;

public class PowersTag extends BodyTagSupport {
	private Log logger = LogFactory.getLog(PowersTag.class); // 定义日志记录器
	private String alias;

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int doStartTag() throws JspTagException {
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Example: a resource with icon edit gives an icon value of fa-edit. The order of keys follows
	 * the HashMap and is not fixed.
	 */
	private String getOutput() throws Exception {
		boolean canAccess = canAccess(alias);
		if (canAccess) {
			ResourcesService rservice = AppUtil.getBean(ResourcesService.class);
			Resources res = rservice.getByAlias(alias);
			Map<String, String> powmap = new HashMap<String, String>();
			powmap.put("useable", "true");
			powmap.put("icon", "fa-" + res.getIcon());
			powmap.put("text", res.getResName());
			return JsonUtil.toJson(powmap);
		} else {
			return "{}";
		}
	}

	public int doEndTag() throws JspTagException {
		try {
			String output = getOutput();
			pageContext.getOut().print(output);
			return EVAL_PAGE;
		} catch (Exception e) {
			// A failure in the lookup, the JSON conversion or the write becomes a JspTagException
			// built from its message.
			throw new JspTagException(e.getMessage());
		}
	}

	private boolean canAccess(String function) {
		HttpServletRequest req = RequestUtil.getHttpServletRequest();
		String url = (String) req.getAttribute("system_req_id");
		if (url == null)
			return false;
		// 取请求路径的第一段作为系统标识
		String systemId = url
				.substring(1, url.indexOf('/', 1) == -1 ? url.length() : url.indexOf('/', 1));
		// Example: /sys/user/list gives sys, and /sys alone also gives sys because the segment
		// then ends at the end of the string.
		Map<String, Collection<ConfigAttribute>> functionRole = SecurityUtil.getFunctionRoleMap().get(systemId);
		SysUser currentUser = ContextUtil.getCurrentUser();
		// This runs before the map is consulted, so a super user passes even when the system has
		// no map.
		if (currentUser.getAuthorities().contains(SysRole.ROLE_GRANT_SUPER)) {// 如果是超级用户，则允许所有访问
			return true;
		}
		// A listed function needs one of the user's authorities among its attributes, compared as
		// SecurityConfig values.
		if (functionRole != null && functionRole.containsKey(function)) {
			Collection<ConfigAttribute> configAttributes = functionRole.get(function);
			for (GrantedAuthority hadRole : currentUser.getAuthorities()) {// 如果能找到匹配的授权则返回允许访问
				if (configAttributes.contains(new SecurityConfig(hadRole.getAuthority()))) {
					return true;
				}
			}
			// 最后统一拒绝访问
			return false;
		}
		// A function missing from the map, or a system with no map, is allowed.
		return true;
	}
}

/*
 * JSP tag that prints the text "true" or "false", depending on whether the current user may use
 * the function named by alias. The check reads the path stored in the request attribute
 * system_req_id and takes its first segment as the system id. It then looks up that system's map
 * of functions to roles from SecurityUtil. Without that attribute the answer is "false", even for
 * super users.
 */
package org.syvavex.base.web.tag;

import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.syvavex.base.util.ContextUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.model.SysUser;
import org.syvavex.gplat.rbac.service.SecurityUtil;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.access.SecurityConfig;
import org.springframework.security.core.GrantedAuthority;

public class AccessTag extends BodyTagSupport {

	
	private Log logger = LogFactory.getLog(AccessTag.class);
	
	private String alias;

	private boolean canAccess(String function) {
		HttpServletRequest req = RequestUtil.getHttpServletRequest();
		String url 	= (String)req.getAttribute("system_req_id");
		if(url == null){
			return false;
		}
		// The system id is the first path segment: "/crm/list" gives "crm", and "/crm" with no
		// second slash also gives "crm".
		String systemId = url.substring(1,(url.indexOf('/', 1)==-1) ? url.length() : url.indexOf('/', 1));
		Map<String,Map<String,Collection<ConfigAttribute>>> roleMap = SecurityUtil.getFunctionRoleMap();
		Map<String, Collection<ConfigAttribute>> map = roleMap.get(systemId);
		SysUser currentUser = ContextUtil.getCurrentUser();
		// Holders of the super-grant role pass before any function lookup.
		if(currentUser.getAuthorities().contains(SysRole.ROLE_GRANT_SUPER)){
		    return true;
		}
		if(map!=null&&map.containsKey(function)){
			Collection<ConfigAttribute> configAttributes =  map.get(function);
			for(GrantedAuthority hadRole : currentUser.getAuthorities()){
				if(configAttributes.contains(new SecurityConfig(hadRole.getAuthority()))){
				   return true;
				}
			}
			return false;
		}
		else{
			// A function not configured for this system, or a system with no map at all, is
			// treated as unrestricted.
			return true;
		}
	}
	
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int doStartTag() throws JspTagException {
		return EVAL_BODY_INCLUDE;
	}

	private String getOutput() throws Exception {

		boolean canAccess = canAccess(alias);
		if(canAccess){
			return "true";
		}
		else{
			return "false";
		}
	}

	public int doEndTag() throws JspTagException {
		try {
			String output = getOutput();
			pageContext.getOut().print(output);
		} catch (Exception e) {
			// Any failure, including an output error, is rethrown as a JspTagException carrying
			// only the message.
			throw new JspTagException(e.getMessage());
		}
		return EVAL_PAGE;
	}
}

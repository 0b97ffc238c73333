/*
 * JSP tag that wraps its body in a button element, shown only when the current user may use the
 * function named by alias. doStartTag writes the opening tag with optional id, type, class,
 * data-placement and an icon span, and doEndTag writes the closing tag. Both run the same
 * permission check, so the two halves are printed together or not at all. The body is always
 * evaluated, so when access is denied its content still appears, without the button around it.
 */
package org.syvavex.base.web.tag;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.syvavex.base.util.ContextUtil;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.model.SysUser;
import org.syvavex.gplat.rbac.service.SecurityUtil;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.access.SecurityConfig;
import org.springframework.security.core.GrantedAuthority;

public class ButtonTag extends BodyTagSupport {

	private static final long serialVersionUID = -299216038133339718L;
	//按键的真正type
	private String type;
	//按钮的类型 default primary success info warning danger link
	private String btnType;
	//按钮的图标
	private String icon;
	//功能ID
	private String alias;
	private String id;
	//提示放置在什么位置 top right bottom left
	private String placement;

	
	

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBtnType() {
		return btnType;
	}

	public void setBtnType(String btnType) {
		this.btnType = btnType;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPlacement() {
		return placement;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}

	@Override
	public int doStartTag() throws JspException {
		boolean canAccess = true;
		// An absent or empty alias skips the permission check, so the button is always shown.
		if(getAlias() != null && !"".equals(getAlias())){
			canAccess = canAccess(getAlias());
		}
		if(canAccess){
			try{
				StringBuffer sb=new StringBuffer();
				sb.append("<button");
				if(getId() != null){
					sb.append(" id=\""+getId()+"\"");
				}
				if(getType() != null){
					sb.append(" type=\""+getType()+"\"");
				}else{
					sb.append(" type=\"button\"");
				}
				if(getBtnType() != null){
					// btnType is appended after "btn", so "btn-primary" yields class="btn
					// btn-primary"; without it the class is "btn btn-default".
					sb.append(" class=\"btn "+getBtnType()+"\"");
				}else{
					sb.append(" class=\"btn btn-default\"");
				}
				if(getPlacement() != null){
					sb.append(" data-placement=\""+getPlacement()+"\"");
				}
				sb.append(">");
				if(getIcon() != null){
					sb.append("<span class=\"fa "+getIcon()+"\" aria-hidden=\"true\"></span>");
				}
				// A space separates the icon from the body text.
				sb.append(" ");
				pageContext.getOut().print(sb.toString());
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		// The body is included whether or not the opening tag was printed.
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		boolean canAccess = true;
		if(getAlias() != null && !"".equals(getAlias())){
			canAccess = canAccess(getAlias());
		}
		if(canAccess){
			try{
				pageContext.getOut().print("</button>");
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return EVAL_PAGE;
	}
	
	/**
	 * 根据alias（功能码）和URL判断权限
	 */
	private boolean canAccess(String function) {
		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
		String url 	= req.getRequestURI();
		// Unlike AccessTag, the system id comes from the request URI itself: "/crm/user/list"
		// gives "crm".
		String systemId = url.substring(1,(url.indexOf('/', 1)==-1) ? url.length() : url.indexOf('/', 1));
		Map<String,Map<String,Collection<ConfigAttribute>>> roleMap = SecurityUtil.getFunctionRoleMap();
		Map<String, Collection<ConfigAttribute>> map = roleMap.get(systemId);
		SysUser currentUser = ContextUtil.getCurrentUser();
		// Holders of the super-grant role see every button.
		if(currentUser.getAuthorities().contains(SysRole.ROLE_GRANT_SUPER)){
		    return true;
		}
		// Functions without a configured role list are open to everyone; configured ones need a
		// role whose authority string matches one of the listed SecurityConfig attributes.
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
			return true;
		}
	}

}

/*
 * Reads the logged-in user from Spring Security's context and stores the chosen organization id in
 * the current request's HTTP session.
 */
package org.syvavex.base.util;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.syvavex.gplat.rbac.model.SysUser;

/**
 * 当前登录用户及当前组织
 */
public class ContextUtil {

	public static final String CURRENT_ORG = "CurrentOrg";

	public static SysUser getCurrentUser() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		// Returns null when nobody is authenticated or when the principal is not a SysUser, for
		// example an anonymous token whose principal is a string.
		if (auth != null && auth.getPrincipal() instanceof SysUser) {
			return (SysUser) auth.getPrincipal();
		}
		return null;
	}

	public static Long getCurrentUserId() {
		SysUser user = getCurrentUser();
		return user == null ? null : user.getUserId();
	}

	public static void setCurrentOrg(Long orgId) {
		// Requires a request bound to this thread, or currentRequestAttributes throws
		// IllegalStateException. Session scope keeps the id across later requests.
		RequestContextHolder.currentRequestAttributes().setAttribute(CURRENT_ORG, orgId, RequestAttributes.SCOPE_SESSION);
	}
}

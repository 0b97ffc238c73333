/*
 * Holds the session key for the current subsystem and reads that value back.
 */
package org.syvavex.gplat.rbac.service;

import javax.servlet.http.HttpServletRequest;

public class SubSystemUtil {
	public static final String CURRENT_SYSTEM = "currentSystemId";

	public static Long getCurrentSystemId(HttpServletRequest request) {
		// Returns null until setCurrentSystem has stored a value; getSession creates a session if
		// none exists.
		return (Long) request.getSession().getAttribute(CURRENT_SYSTEM);
	}
}

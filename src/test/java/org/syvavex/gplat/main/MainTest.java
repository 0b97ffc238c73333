/*
 * Covers login and role-based menus. An anonymous request to the main page is redirected to
 * login.jsp, and a wrong password redirects with error=1. An unknown account leaves a
 * BadCredentialsException in the session, and a correct login lands on the main page. Menus are
 * compared per account: admin sees role and user management, test sees only user management.
 */
package org.syvavex.gplat.main;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.security.authentication.BadCredentialsException;
import org.syvavex.gplat.WebTestBase;
import org.syvavex.gplat.rbac.model.Resources;

public class MainTest extends WebTestBase {

	@SuppressWarnings("unchecked")
	private List<String> menu(MockHttpSession session) throws Exception {
		List<String> names = new ArrayList<String>();
		// Also asserts that the main page forwards to its JSP, so a session that is not logged in
		// fails here rather than yielding an empty menu.
		for (Resources r : (List<Resources>) mvc.perform(get("/main/main").session(session)).andExpect(forwardedUrl("/gresource/platform/main/main.jsp"))
				.andReturn().getModelAndView().getModel().get("resourcesList")) {
			names.add(r.getResName());
		}
		return names;
	}

	@Test
	public void loginAndMenu() throws Exception {
		mvc.perform(get("/main/main")).andExpect(redirectedUrl("http://localhost/login.jsp"));
		mvc.perform(post("/j_spring_security_check").param("j_username", "admin").param("j_password", "bad"))
				.andExpect(redirectedUrl("/login.jsp?error=1"));
		// The unknown account surfaces as BadCredentialsException under the session's
		// last-exception key.
		assertTrue(mvc.perform(post("/j_spring_security_check").param("j_username", "nobody").param("j_password", "x")).andReturn().getRequest()
				.getSession().getAttribute("SPRING_SECURITY_LAST_EXCEPTION") instanceof BadCredentialsException);
		mvc.perform(post("/j_spring_security_check").param("j_username", "admin").param("j_password", "admin"))
				.andExpect(redirectedUrl("/main/main"));
		List<String> all = menu(admin()), part = menu(login("test", "test"));
		assertTrue(all.contains("角色管理") && all.contains("用户管理"));
		assertTrue(part.contains("用户管理") && !part.contains("角色管理"));
	}
}

/*
 * Renders JSP tags without a container. Each render logs an account in, puts that session's
 * security context on the current thread and runs the tag against a mock page context, then
 * returns the response body. The test checks that ButtonTag output depends on the logged-in
 * account and that EnumTag prints an item's name.
 */
package org.syvavex.base.web.tag;

import static org.junit.Assert.assertEquals;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.syvavex.base.util.EnumUtil;
import org.syvavex.gplat.WebTestBase;

/** 页面标签: 以登录用户渲染; 字典缓存如启动时(StartupListner)先刷新 */
public class TagTest extends WebTestBase {

	@Resource
	private ServletContext servletContext;

	@After
	public void logout() {
		// Clears the thread-bound security context so one render's login does not carry into the
		// next test.
		SecurityContextHolder.clearContext();
	}

	private String render(String account, BodyTagSupport tag) throws Exception {
		// Copies the context saved by the form login onto this thread, so tag code called directly
		// here sees that user.
		SecurityContextHolder.setContext((SecurityContext) login(account, account).getAttribute("SPRING_SECURITY_CONTEXT"));
		MockHttpServletRequest req = new MockHttpServletRequest(servletContext, "GET", "/gplat/rbac/sysUser/list");
		MockHttpServletResponse res = new MockHttpServletResponse();
		res.setCharacterEncoding("UTF-8");
		MockPageContext pc = new MockPageContext(servletContext, req, res);
		tag.setPageContext(pc);
		tag.doStartTag();
		tag.doEndTag();
		// Flushes the page writer so buffered tag output reaches the response before it is read.
		pc.getOut().flush();
		return res.getContentAsString();
	}

	private ButtonTag button(String alias) {
		ButtonTag b = new ButtonTag();
		b.setAlias(alias);
		return b;
	}

	@Test
	public void buttonFollowsRoleAndEnumShowsName() throws Exception {
		assertEquals("<button type=\"button\" class=\"btn btn-default\"> </button>", render("test", button("sysUserList")));
		assertEquals("", render("test", button("sysUserAdd")));
		assertEquals("<button type=\"button\" class=\"btn btn-default\"> </button>", render("admin", button("sysUserAdd")));
		EnumUtil.refreshEnum();
		EnumTag e = new EnumTag();
		e.setKey("male");
		assertEquals("男", render("test", e));
	}
}

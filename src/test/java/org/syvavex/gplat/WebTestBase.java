/*
 * Gives web tests a MockMvc built from the application and MVC Spring contexts loaded as a
 * hierarchy. Subclasses call login or admin to get a session and attach it to later requests. The
 * MockMvc is rebuilt before each test.
 */
package org.syvavex.gplat;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import javax.annotation.Resource;
import javax.servlet.Filter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * web测试基类: web.xml所用的两个spring配置, 安全过滤器链, MockMvc, 表单登录
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({ @ContextConfiguration("classpath:conf/app-context.xml"), @ContextConfiguration("classpath:conf/mvc-context.xml") })
public abstract class WebTestBase {

	@Resource
	private WebApplicationContext wac;

	@Resource
	protected JdbcTemplate jdbc;

	protected MockMvc mvc;

	@Before
	public void setUpMvc() {
		// The security filter chain bean is added so requests pass through Spring Security;
		// without it the sessions from login would carry no authentication.
		mvc = MockMvcBuilders.webAppContextSetup(wac).addFilters(wac.getBean("springSecurityFilterChain", Filter.class)).build();
	}

	protected MockHttpSession login(String account, String password) throws Exception {
		// Posts the credentials to the form-login URL and returns the request's session; a failed
		// login still returns a session, only without an authenticated context.
		return (MockHttpSession) mvc.perform(post("/j_spring_security_check").param("j_username", account).param("j_password", password))
				.andReturn().getRequest().getSession();
	}

	protected MockHttpSession admin() throws Exception {
		return login("admin", "admin");
	}
}

/*
 * Exercises the user, role, resource-menu and subsystem endpoints through MockMvc and checks the
 * results against the database through jdbc. The helpers p, json, m and valid each send a POST
 * built from alternating name/value pairs on the shared session s. They then read back either the
 * raw body, one model attribute, or the "valid" flag of a JSON reply. Each test makes its records
 * unique with a System.nanoTime suffix and deletes them at the end. inMenu replaces s with a user
 * login, so a test must call admin() again before it sends more admin requests.
 */
package org.syvavex.gplat.rbac;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.security.access.SecurityConfig;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.gplat.WebTestBase;
import org.syvavex.gplat.rbac.model.Resources;
import org.syvavex.gplat.rbac.model.SysRole;
import org.syvavex.gplat.rbac.model.SysUser;
import org.syvavex.gplat.rbac.service.SecurityUtil;

/** 用户、角色、资源、子系统 */
public class RbacTest extends WebTestBase {
	/**
	 * Sent with every request by p; init sets it to the admin session before each test, and inMenu
	 * overwrites it.
	 */
	private MockHttpSession s;

	@Before
	public void init() throws Exception {
		s = admin();
	}

	/**
	 * kv alternates parameter name and value, and each value is turned into text by concatenation,
	 * so p(url, "userId", 0, "account", "a") sends userId=0 and account=a; an odd-length kv throws
	 * on the last name.
	 */
	private MvcResult p(String url, Object... kv) throws Exception {
		MockHttpServletRequestBuilder b = post(url).session(s);
		for (int i = 0; i < kv.length; i += 2)
			b.param((String) kv[i], "" + kv[i + 1]);
		return mvc.perform(b).andReturn();
	}

	private String json(String url, Object... kv) throws Exception {
		return p(url, kv).getResponse().getContentAsString();
	}

	@SuppressWarnings("unchecked")
	private <T> T m(String attr, String url, Object... kv) throws Exception {
		// The cast is unchecked, so the caller's type argument decides the type, and a mismatch
		// only fails as ClassCastException where the value is used.
		return (T) p(url, kv).getModelAndView().getModel().get(attr);
	}

	private Object valid(String url, Object... kv) throws Exception {
		// Parses the whole body as a JSON object; the tests compare the "valid" value with Boolean
		// true or false.
		return JsonUtil.<Map<?, ?>> fromJson(json(url, kv), Map.class).get("valid");
	}

	private long id(String sql, Object... args) {
		// queryForObject needs exactly one row, so a missing or duplicated row fails the test here
		// with a Spring data-access exception.
		return jdbc.queryForObject(sql, Long.class, args);
	}

	private long newUser(String acc) throws Exception {
		// Role 2, orgs 11 and 12, primary org 12 and charge org 11 are checked by userSaveListDel,
		// and password "p1" is what canLogin and inMenu log in with.
		p("/rbac/sysUser/save", "userId", 0, "account", acc, "fullname", "测试", "password", "p1", "userrolejson", "[{\"roleId\":\"2\"}]",
				"userorgjson", "[{\"orgId\":\"11\"},{\"orgId\":\"12\"}]", "orgIdPrimary", 12, "chargeOrgId", "11");
		return id("select user_id from sys_user where account=?", acc);
	}

	private boolean canLogin(String acc, String pwd) throws Exception {
		// A login counts as successful only when the returned session holds a Spring Security
		// context.
		return login(acc, pwd).getAttribute("SPRING_SECURITY_CONTEXT") != null;
	}

	@Test
	public void userSaveListDel() throws Exception {
		String acc = "u" + System.nanoTime();
		long id = newUser(acc);
		assertEquals(2, id("select role_id from sys_user_role where user_id=?", id));
		assertEquals(12, id("select org_id from sys_user_org where user_id=? and is_primary=1", id));
		assertEquals(11, id("select org_id from sys_user_org where user_id=? and is_charge=1", id));
		// Saving again as a new user (userId 0) with an account that already exists is rejected
		// with the failure message.
		assertEquals("保存失败！", m("message", "/rbac/sysUser/save", "userId", 0, "account", acc));
		// The account check reports false for an account that is taken, and true when the userId
		// of that same account's owner is passed along.
		assertEquals(false, valid("/rbac/sysUser/isaccountcopy", "account", acc));
		assertEquals(true, valid("/rbac/sysUser/isaccountcopy", "account", acc, "userId", id));
		assertTrue(json("/rbac/sysUser/getList", "account", acc).contains("\"total\":1"));
		assertEquals(1, this.<List<?>> m("userRoleList", "/rbac/sysUser/get", "userId", id).size());
		// Without a userId the edit page gets an empty SysUser whose id is null.
		assertNull(this.<SysUser> m("sysUser", "/rbac/sysUser/edit").getUserId());
		p("/rbac/sysUser/del", "ids", id);
		assertEquals(0, id("select count(*) from sys_user where user_id=?", id));
	}

	@Test
	public void pwdAndStatus() throws Exception {
		String acc = "u" + System.nanoTime();
		long id = newUser(acc);
		assertTrue(canLogin(acc, "p1"));
		p("/rbac/sysUser/resetPwd", "userId", id, "password", "p2");
		assertFalse(canLogin(acc, "p1"));
		assertTrue(canLogin(acc, "p2"));
		// The wrong current password "x" yields "0" and the correct one yields "1", which changes
		// the password to p3.
		assertTrue(json("/rbac/sysUser/userChangePwd", "userId", id, "currPwd", "x", "newPwd", "p3").contains("\"0\""));
		assertTrue(json("/rbac/sysUser/userChangePwd", "userId", id, "currPwd", "p2", "newPwd", "p3").contains("\"1\""));
		// Login is allowed only with status 1 and isLock 0: (1,1) and (0,0) both fail and (1,0)
		// succeeds.
		p("/rbac/sysUser/editStatus", "userId", id, "status", 1, "isLock", 1);
		assertFalse(canLogin(acc, "p3"));
		p("/rbac/sysUser/editStatus", "userId", id, "status", 0, "isLock", 0);
		assertFalse(canLogin(acc, "p3"));
		p("/rbac/sysUser/editStatus", "userId", id, "status", 1, "isLock", 0);
		assertTrue(canLogin(acc, "p3"));
		p("/rbac/sysUser/del", "ids", id);
	}

	@Test
	public void roleAndMembers() throws Exception {
		String alias = "R" + System.nanoTime();
		// roleId 0 creates a role; a save with no roleId also creates one, and that second role is
		// removed directly.
		assertEquals("保存成功！", m("message", "/rbac/sysRole/save", "roleId", 0, "systemId", 1, "alias", alias, "roleName", "角色", "enabled", 1));
		long rid = id("select role_id from sys_role where alias=?", alias);
		assertNull(this.<SysRole> m("sysRole", "/rbac/sysRole/edit").getRoleId());
		assertEquals("保存成功！", m("message", "/rbac/sysRole/save", "systemId", 1, "alias", alias + "n", "roleName", "角色", "enabled", 1));
		// An update count of 1 proves the save without roleId created exactly one row.
		assertEquals(1, jdbc.update("delete from sys_role where alias=?", alias + "n"));
		assertEquals(false, valid("/rbac/sysRole/isaliascopy", "alias", alias));
		assertEquals(true, valid("/rbac/sysRole/isaliascopy", "alias", alias, "roleId", rid));
		assertTrue(json("/rbac/sysRole/getList", "alias", alias).contains("\"total\":1"));
		// runEnable toggles the flag, so the new role goes from enabled 1 to 0; resourcesAndMenu
		// calls it twice to disable and then re-enable.
		p("/rbac/sysRole/runEnable", "roleId", rid);
		assertEquals(0, id("select enabled from sys_role where role_id=?", rid));
		p("/rbac/userRole/add", "roleId", rid, "userIds", "1,2");
		// Adding user 2 a second time does not create a second link, so editjson still reports a
		// total of 2.
		p("/rbac/userRole/add", "roleId", rid, "userIds", "2");
		assertTrue(json("/rbac/userRole/editjson", "roleId", rid).contains("\"total\":2"));
		// Members are removed by their user_role_id, here the link for user 2, which leaves 1.
		p("/rbac/userRole/del", "roleId", rid, "userRoleIds", id("select user_role_id from sys_user_role where role_id=? and user_id=2", rid));
		assertEquals(1, id("select count(*) from sys_user_role where role_id=?", rid));
		assertTrue(json("/rbac/sysRole/getTreeData").contains(alias));
		p("/rbac/sysRole/del", "roleIds", rid);
		// Leftover user-role links are cleared directly after the role delete.
		jdbc.update("delete from sys_user_role where role_id=?", rid);
		assertEquals(0, id("select count(*) from sys_role where role_id=?", rid));
	}

	/**
	 * Logs in as acc with p1 and keeps that session in s, so the caller must restore the admin
	 * session afterwards.
	 */
	private boolean inMenu(String acc, long res) throws Exception {
		s = login(acc, "p1");
		for (Resources r : this.<List<Resources>> m("resourcesList", "/main/main"))
			if (r.getResId() == res)
				return true;
		return false;
	}

	@Test
	public void resourcesAndMenu() throws Exception {
		// One timestamp drives every name: alias for the menu item, alias+"f" for its folder,
		// "u"+alias for the user and "R"+alias for the role.
		String alias = "res" + System.nanoTime(), acc = "u" + alias, ra = "R" + alias;
		p("/rbac/resources/save", "systemId", 1, "parentId", 0, "resName", "测试目录", "alias", alias + "f", "isFolder", 1, "isDisplayInMenu", 1);
		long folder = id("select res_id from sys_res where alias=?", alias + "f");
		// The menu item sits under the folder and carries one URL entry, "/x/get", which the get
		// call reads back.
		assertEquals("添加资源成功!", m("message", "/rbac/resources/save", "systemId", 1, "parentId", folder, "resName", "测试菜单", "alias", alias, "sn", 9,
				"defaultUrl", "/x", "isFolder", 0, "isDisplayInMenu", 1, "isOpen", 1, "name", "查询", "url", "/x/get"));
		long res = id("select res_id from sys_res where alias=?", alias);
		assertEquals("/x/get", this.<Resources> m("resources", "/rbac/resources/get", "resId", res).getUrls().get(0).get("url"));
		assertEquals(false, valid("/rbac/resources/checkAliasExist", "alias", alias));
		assertEquals(true, valid("/rbac/resources/checkAliasExist", "alias", alias, "resId", res));
		// sort sets sn by position in the list, so res, placed fifth, gets sn 5.
		p("/rbac/resources/sort", "resIds", "100,110,120,130," + res);
		assertEquals(5, id("select sn from sys_res where res_id=?", res));
		assertTrue(json("/rbac/resources/getSystemTreeData", "systemId", 1).contains(alias));
		// The role id is taken as uid + 1 and inserted directly, so that id must be free in
		// sys_role.
		long uid = newUser(acc), rid = uid + 1;
		jdbc.update("insert into sys_role values (?,1,?,'r',1)", rid, ra);
		p("/rbac/userRole/add", "roleId", rid, "userIds", uid);
		// Grants resources 1 and res to the role.
		assertEquals("success", json("/rbac/roleResources/upd", "roleId", rid, "systemId", 1, "resIds", "1," + res));
		assertTrue(json("/rbac/resources/getSysRolResTreeChecked", "systemId", 1, "roleId", rid).contains(alias + "\",\"sn\":5"));
		// After the grant, the function-role map under "gplat" lists role alias ra for the item's
		// alias.
		assertTrue(SecurityUtil.getFunctionRoleMap().get("gplat").get(alias).contains(new SecurityConfig(ra)));
		assertTrue(inMenu(acc, res));
		s = admin();
		p("/rbac/sysRole/runEnable", "roleId", rid);
		assertFalse(inMenu(acc, res));
		s = admin();
		p("/rbac/sysRole/runEnable", "roleId", rid);
		assertTrue(inMenu(acc, res));
		s = admin();
		// Granting only resource 1 withdraws res, so its role list becomes empty and the item
		// leaves the user's menu.
		json("/rbac/roleResources/upd", "roleId", rid, "systemId", 1, "resIds", "1");
		assertTrue(SecurityUtil.getFunctionRoleMap().get("gplat").get(alias).isEmpty());
		assertFalse(inMenu(acc, res));
		s = admin();
		// Deleting the folder also removes the child item and its URL rows, so both counts sum to
		// 0.
		assertEquals("succ", json("/rbac/resources/del", "resId", folder));
		assertEquals(0, id("select count(*) from sys_res where res_id=?", res) + id("select count(*) from sys_res_url where res_id=?", res));
		p("/rbac/sysUser/del", "ids", uid);
		jdbc.update("delete from sys_role where role_id=?", rid);
		jdbc.update("delete from sys_role_res where role_id=?", rid);
	}

	@Test
	public void subSystem() throws Exception {
		// Today's date bounds the creation-time filter so that the subsystem created just now
		// matches.
		String alias = "s" + System.nanoTime(), day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("添加成功", m("message", "/rbac/subSystem/save", "systemId", 0, "sysName", "子系统", "alias", alias, "isActive", 1));
		long sid = id("select system_id from sys_subsystem where alias=?", alias);
		assertEquals(false, valid("/rbac/subSystem/yzAlias", "alias", alias));
		assertEquals(true, valid("/rbac/subSystem/yzAlias", "alias", alias, "systemId", sid));
		assertTrue(json("/rbac/subSystem/getList", "alias", alias, "createtime_dateBegin_str", day, "createtime_dateEnd_str", day).contains("\"total\":1"));
		// An end date of 2000-01-01 lies before the creation time, so nothing matches.
		assertTrue(json("/rbac/subSystem/getList", "alias", alias, "createtime_dateEnd_str", "2000-01-01").contains("\"total\":0"));
		assertTrue(this.<String[]> m("iconList", "/rbac/subSystem/icon").length > 0);
		p("/rbac/subSystem/del", "ids", sid);
		assertEquals(0, id("select count(*) from sys_subsystem where system_id=?", sid));
	}
}

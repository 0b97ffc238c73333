/*
 * Tests organisation dimensions, organisations with their members, and positions with their
 * members through the /rbac controllers as admin. Each test gets a fresh dimension whose id comes
 * from System.nanoTime(). clean removes that dimension, its organisations and the membership rows
 * of the fixed user ids. The helpers post name-value pairs, read JSON bodies or model attributes,
 * map view names to JSP paths and query single ids or counts.
 */
package org.syvavex.gplat.rbac;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.syvavex.gplat.WebTestBase;
import org.syvavex.gplat.rbac.model.Position;
import org.syvavex.gplat.rbac.model.SysOrg;

/** 组织维度, 组织及人员, 岗位及人员 */
public class OrgTest extends WebTestBase {
	static final long U1 = 990001, U2 = 990002;//测试用户id, 无需真实用户
	long dem = System.nanoTime();
	MockHttpSession s;

	/**
	 * Runs both before and after each test, so membership rows of U1 and U2 left by a run that
	 * stopped midway are cleared too.
	 */
	@Before
	@After
	public void clean() {
		jdbc.update("delete from sys_user_org where user_id in (?,?)", U1, U2);
		jdbc.update("delete from sys_user_pos where user_id=?", U1);
		jdbc.update("delete from sys_org where dem_id=?", dem);
		jdbc.update("delete from sys_demension where dem_id=?", dem);
	}

	@Before
	public void init() throws Exception {
		s = admin();
		jdbc.update("insert into sys_demension (dem_id, dem_name) values (?,?)", dem, "维度" + dem);
	}

	/** 管理员提交 /rbac/url, 参数: 名,值,... */
	ResultActions p(String url, Object... kv) throws Exception {
		MockHttpServletRequestBuilder b = post("/rbac/" + url).session(s);
		// kv alternates names and values, and each value is posted as a string, e.g.
		// p("demension/save", "demId", 0) posts demId=0; an odd-length kv throws on its last name.
		for (int i = 0; i < kv.length; i += 2) b.param((String) kv[i], "" + kv[i + 1]);
		return mvc.perform(b);
	}

	String json(String url, Object... kv) throws Exception {
		return p(url, kv).andReturn().getResponse().getContentAsString();
	}

	<T> T m(String attr, String url, Object... kv) throws Exception {
		return (T) p(url, kv).andReturn().getModelAndView().getModel().get(attr);
	}

	ResultMatcher view(String name) {
		return forwardedUrl("/gresource/platform/rbac/" + name + ".jsp");
	}

	long id(String sql, Object... args) {
		return jdbc.queryForObject(sql, Long.class, args);
	}

	int count(String from, Object... args) {
		// The from text is spliced into the SQL; only its ? placeholders are bound from args.
		return jdbc.queryForObject("select count(*) from " + from, Integer.class, args);
	}

	@Test
	public void demensionCrud() throws Exception {
		String n = "维度x" + dem;
		p("demension/list").andExpect(view("demensionList"));
		// demId 0 adds a new dimension.
		p("demension/save", "demId", 0, "demName", n).andExpect(model().attribute("message", "添加机构维度成功"));
		long id = id("select dem_id from sys_demension where dem_name=?", n);
		assertTrue(json("demension/getList", "demName", n).startsWith("{\"total\":1,"));
		p("demension/save", "demId", id, "demName", "y" + dem).andExpect(model().attribute("message", "修改机构维度成功"));
		assertEquals(id, id("select dem_id from sys_demension where dem_name=?", "y" + dem));
		p("demension/get", "demId", id).andExpect(view("demensionGet"));
		p("demension/edit", "demId", id).andExpect(view("demensionEdit"));
		p("demension/del", "demIds", id).andExpect(model().attribute("message", "删除机构维度成功"));
		assertEquals(0, count("sys_demension where dem_id=?", id));
		// A save without any demId also adds a dimension, and the final delete expects exactly
		// that one row.
		p("demension/save", "demName", n).andExpect(model().attribute("message", "添加机构维度成功"));
		assertEquals(1, jdbc.update("delete from sys_demension where dem_name=?", n));
	}

	@Test
	public void duplicateDemensionNameRefused() throws Exception {
		// The test's own dimension name counts as taken unless its own id is passed; an unused
		// name is free.
		assertEquals("{\"valid\":false}", json("demension/yzDemension", "demName", "维度" + dem));
		assertEquals("{\"valid\":true}", json("demension/yzDemension", "demName", "维度" + dem, "demId", dem));
		assertEquals("{\"valid\":true}", json("demension/yzDemension", "demName", "维度x" + dem));
	}

	@Test
	public void orgCrudAndMembers() throws Exception {
		p("sysOrg/list").andExpect(model().attributeExists("demList"));
		assertTrue(json("sysOrg/getDem").contains("\"demId\":" + dem));
		// Editing with orgSupId 0 shows the dimension's name as the superior, so the dimension
		// stands at the top of the tree.
		assertEquals("维度" + dem, this.<SysOrg>m("sysOrg", "sysOrg/edit", "demId", dem, "orgSupId", 0).getOrgSupName());
		// A top-level organisation uses the dimension id as its superior, which is why B's path
		// below reads dem.a.b.
		p("sysOrg/save", "demId", dem, "orgSupId", dem, "orgName", "A").andExpect(model().attribute("rootFresh", "添加组织成功!"));
		long a = id("select org_id from sys_org where dem_id=?", dem);
		// ownUser makes U1 head of B; the later save with an empty ownUser clears that, leaving no
		// is_charge row.
		p("sysOrg/save", "demId", dem, "orgSupId", a, "orgName", "B", "ownUser", U1);
		long b = id("select org_id from sys_org where org_sup_id=?", a);
		assertEquals(dem + "." + a + "." + b + ".", jdbc.queryForObject("select path from sys_org where org_id=?", String.class, b));
		String tree = json("sysOrg/getOrgTreeData", "demId", dem);
		// The tree data includes the dimension itself as a node whose orgId is the dimension id.
		assertTrue(tree.contains("\"orgId\":" + dem + ",") && tree.contains("\"orgSupId\":" + a + ","));
		assertEquals("" + U1, this.<SysOrg>m("sysOrg", "sysOrg/get", "orgId", b).getOwnUser());
		p("sysOrg/save", "orgId", b, "demId", dem, "orgName", "B2", "ownUser", "").andExpect(model().attribute("rootFresh", "更新组织成功!"));
		assertEquals(0, count("sys_user_org where is_charge=1 and org_id=?", b));
		p("sysOrg/sysOrgDialog").andExpect(view("sysOrgDialog"));
		assertTrue(json("sysOrg/getSysOrgDialog").contains("admin"));
		//组织人员
		p("sysUserOrg/save", "orgId", b, "userIds", U1 + "," + U2).andExpect(model().attribute("message", "新增人员成功"));
		assertTrue(json("sysUserOrg/getSysUserOrgByOrgId", "orgId", b).startsWith("{\"total\":2,"));
		assertTrue(json("sysUserOrg/getList").contains("\"userId\":" + U2));
		p("sysUserOrg/list").andExpect(view("sysUserOrgList"));
		p("sysUserOrg/sysUserOrgDialog", "orgId", b).andExpect(view("sysUserOrgDialog"));
		p("sysUserOrg/ListByOrgId", "orgId", b).andExpect(model().attribute("orgId", b));
		// Removes only U2's membership, leaving U1 in B for the cascading delete to clear.
		p("sysUserOrg/del", "orgId", b, "userOrgIds", id("select user_org_id from sys_user_org where user_id=?", U2))
				.andExpect(model().attribute("message", "删除组织人员成功！"));
		//删除组织连同下级组织及其人员
		p("sysOrg/del", "orgId", a).andExpect(view("sysOrgList"));
		// Deleting A removed B as well, together with U1's membership in B.
		assertEquals(0, count("sys_org where dem_id=?", dem));
		assertEquals(0, count("sys_user_org where user_id=?", U1));
	}

	@Test
	public void primaryOrgSwitch() throws Exception {
		// Org ids derived from dem avoid clashes with existing rows and fall under clean's dem_id
		// delete.
		long a = dem + 1, b = dem + 2;
		jdbc.update("insert into sys_org (org_id, dem_id) values (?,?),(?,?)", a, dem, b, dem);
		p("sysUserOrg/save", "orgId", a, "userIds", U1);
		p("sysUserOrg/save", "orgId", b, "userIds", U1);
		// A user's first membership becomes primary.
		assertEquals(1, count("sys_user_org where org_id=? and is_primary=1", a));
		long ub = id("select user_org_id from sys_user_org where org_id=?", b);
		// isPrimary 0 makes the B membership primary and A's not; passing 1 next time unsets it,
		// leaving U1 with no primary organisation.
		p("sysUserOrg/isPramry", "orgId", b, "userOrgId", ub, "isPrimary", 0).andExpect(model().attribute("orgId", b));
		assertEquals(b, id("select org_id from sys_user_org where user_id=? and is_primary=1", U1));
		p("sysUserOrg/isPramry", "orgId", b, "userOrgId", ub, "isPrimary", 1);
		assertEquals(0, count("sys_user_org where user_id=? and is_primary=1", U1));
	}

	@Test
	public void positionCrudAndPrimarySwitch() throws Exception {
		p("position/tree").andExpect(view("positionTree"));
		assertEquals(0L, (long) this.<Position>m("position", "position/edit", "parentId", 0).getParentId());
		p("position/save", "posId", 0, "parentId", 0, "posName", "p" + dem).andExpect(model().attribute("rmsg", "保存成功！"));
		long a = id("select pos_id from sys_pos where pos_name=?", "p" + dem);
		p("position/save", "posId", 0, "parentId", a, "posName", "c");
		long c = id("select pos_id from sys_pos where parent_id=?", a);
		// Child c of a sits at depth 2 with path 0.a.c., so root position 0 begins every path.
		assertEquals(1, count("sys_pos where pos_id=? and depth=2 and node_path=?", c, "0." + a + "." + c + "."));
		assertTrue(json("position/getPositionTreeData").contains("\"posId\":0,"));
		p("position/save", "posId", c, "posName", "x").andExpect(model().attribute("rmsg", "修改成功！"));
		//岗位人员: 第一个岗位为主岗位, setIsPrimary切换
		p("userPosition/add", "posId", a, "userIds", U1).andExpect(model().attribute("message", "保存成功！"));
		p("userPosition/add", "posId", c, "userIds", U1);
		assertTrue(json("userPosition/editjson", "posId", c).startsWith("{\"total\":1,"));
		p("userPosition/edit", "posId", c).andExpect(view("userPositionEdit"));
		assertEquals(1, this.<List<?>>m("userPositionList", "position/get", "posId", a).size());
		// U1's first position, a, became primary.
		assertEquals(1, count("sys_user_pos where pos_id=? and is_primary=1", a));
		long uc = id("select user_pos_id from sys_user_pos where pos_id=?", c);
		// setIsPrimary moves U1's primary position to c.
		assertEquals("success", json("userPosition/setIsPrimary", "userPosId", uc));
		assertEquals(c, id("select pos_id from sys_user_pos where user_id=? and is_primary=1", U1));
		p("userPosition/del", "posId", c, "userPosIds", uc).andExpect(model().attribute("message", "删除成功！"));
		//删除岗位连同下级岗位及其人员
		assertEquals("success", json("position/del", "posId", a));
		// Deleting a removes every position whose path starts with 0.a. and all of U1's position
		// memberships.
		assertEquals(0, count("sys_pos where node_path like ?", "0." + a + ".%"));
		assertEquals(0, count("sys_user_pos where user_id=?", U1));
	}
}

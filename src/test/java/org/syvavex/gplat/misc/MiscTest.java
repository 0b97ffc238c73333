/*
 * Exercises miscellaneous admin modules as admin: the global type tree and its dictionary items,
 * identity definitions, data source records with connection tests, and the audit log. run asserts
 * HTTP 200 for each request, call returns the body and one reads a single value through
 * JdbcTemplate. The key k names created rows, so lookups find only this run's data and the final
 * counts prove cleanup.
 */
package org.syvavex.gplat.misc;

import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.syvavex.base.util.EnumUtil;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.gplat.WebTestBase;

public class MiscTest extends WebTestBase {
	private MockHttpSession s;
	/**
	 * JUnit builds a new instance for each test method, so every test gets its own k.
	 */
	private String k = "t" + System.nanoTime();

	@Resource
	private Properties configproperties;

	/**
	 * A fresh admin session per test, attached to every request by run.
	 */
	@Before
	public void login() throws Exception {
		s = admin();
	}

	private ResultActions run(MockHttpServletRequestBuilder r) throws Exception {
		return mvc.perform(r.session(s)).andExpect(status().isOk());
	}

	private String call(MockHttpServletRequestBuilder r) throws Exception {
		return run(r).andReturn().getResponse().getContentAsString();
	}

	private String one(String sql, Object... args) {
		return jdbc.queryForObject(sql, String.class, args);
	}

	@Test
	public void globalTypeAndDictionary() throws Exception {
		assertEquals("xingbie", call(get("/misc/globalType/getPingyin").param("typeName", "性别")));
		List<Map> roots = JsonUtil.fromJson(call(get("/misc/globalType/getByCatKey").param("catKey", "DIC")), List.class, Map.class);
		assertEquals("数据字典", roots.get(0).get("typeName"));
		// isRoot 1 with parentId 1 makes a root type in the DIC category; the lookup below also
		// requires its node path to be "1.<id>.".
		run(post("/misc/globalType/save").param("typeId", "0").param("isRoot", "1").param("parentId", "1").param("typeName", "测试").param("nodeKey", k).param("type", "1"));
		String t = one("select type_id from sys_global_type where node_key=? and cat_key='DIC' and node_path=concat('1.',type_id,'.')", k);
		run(post("/misc/globalType/save").param("typeId", "0").param("isRoot", "0").param("parentId", t).param("typeName", "子类").param("nodeKey", k + "c"));
		// For root t the child's path begins "1.t.", so cat_key plus the first two path parts
		// gives "DIC1.t.", which also proves the child inherited the DIC category.
		assertEquals("DIC1." + t + ".", one("select concat(cat_key,substring_index(node_path,'.',2),'.') from sys_global_type where node_key=?", k + "c"));
		// Both checks report k as taken: once for a new root under parent 1, once against type 11
		// in the DIC category.
		assertThat(call(get("/misc/globalType/checkNodeKeyExist").param("isRoot", "1").param("parentId", "1").param("typeId", "0").param("nodeKey", k)), containsString("false"));
		assertThat(call(get("/misc/globalType/checkNodeKeyExist").param("typeId", "11").param("catKey", "DIC").param("nodeKey", k)), containsString("false"));
		run(get("/misc/globalType/edit").param("typeId", t)).andExpect(model().attribute("isDict", true));
		// Splitting "abc" on the empty string gives a, b and c, so items k+a, k+b and k+c are
		// saved under type t.
		for (String n : "abc".split("")) {
			run(post("/misc/dictionary/save").param("dicId", "0").param("typeId", t).param("parentId", t).param("itemKey", k + n).param("itemName", n));
		}
		String a = one("select dic_id from sys_dic where item_key=?", k + "a"), b = one("select dic_id from sys_dic where item_key=?", k + "b");
		// With dicId 0 the key clashes; with a's own id it is free.
		assertThat(call(get("/misc/dictionary/checkItemKeyExist").param("dicId", "0").param("itemKey", k + "a")), containsString("false"));
		assertThat(call(get("/misc/dictionary/checkItemKeyExist").param("dicId", a).param("itemKey", k + "a")), containsString("true"));
		// Moving c before a makes the sn order c, a, b.
		call(get("/misc/dictionary/move").param("targetId", a).param("dragId", one("select dic_id from sys_dic where item_key=?", k + "c")).param("moveType", "prev"));
		assertEquals(Arrays.asList(k + "c", k + "a", k + "b"), jdbc.queryForList("select item_key from sys_dic where type_id=? order by sn", String.class, t));
		// An inner move makes b a child of a, giving parent a and path t.a.b.
		call(get("/misc/dictionary/move").param("targetId", a).param("dragId", b).param("moveType", "inner"));
		assertEquals(a + ":" + t + "." + a + "." + b + ".", one("select concat(parent_id,':',node_path) from sys_dic where dic_id=?", b));
		assertThat(call(get("/misc/dictionary/getMapByNodeKeyByCache").param("nodeKey", k)), containsString("\"pId\":" + a));
		assertThat(call(get("/misc/dictionary/getByTypeId").param("typeId", t)), containsString("测试"));
		// Renames a while keeping its path and sn, then refreshes the enum cache so EnumUtil
		// returns the new name.
		run(post("/misc/dictionary/save").param("dicId", a).param("typeId", t).param("parentId", t).param("nodePath", t + "." + a + ".").param("sn", "1").param("itemKey", k + "a").param("itemName", "新名"));
		assertEquals("succ", call(get("/misc/dictionary/refeshEnum")));
		assertEquals("新名", EnumUtil.getPlatString(k + "a"));
		// Deleting a also removes its child b, since only c remains under type t.
		assertEquals("删除成功！", call(get("/misc/dictionary/del").param("dicId", a)));
		assertEquals("1", one("select count(*) from sys_dic where type_id=?", t));
		// Deleting the type removes its remaining items and its child type too.
		assertEquals("1", call(get("/misc/globalType/del").param("typeId", t)));
		assertEquals("0", one("select count(*) from sys_dic where type_id=?", t));
		assertEquals("0", one("select count(*) from sys_global_type where node_key like ?", k + "%"));
	}

	@Test
	public void identity() throws Exception {
		run(post("/misc/indetity/save").param("id", "0").param("name", "单号").param("alias", k).param("noLength", "4"));
		String id = one("select id from sys_identity where alias=?", k);
		assertThat(call(get("/misc/indetity/getList").param("alias", k)), containsString("\"total\":1"));
		// The alias check is false for a new record and true when the record's own id is passed.
		assertThat(call(get("/misc/indetity/yzAlias").param("alias", k)), containsString("false"));
		assertThat(call(get("/misc/indetity/yzAlias").param("alias", k).param("id", id)), containsString("true"));
		run(get("/misc/indetity/get").param("id", id)).andExpect(forwardedUrl("/gresource/platform/misc/indentityGet.jsp")).andExpect(model().attributeExists("identity"));
		run(post("/misc/indetity/del").param("ids", id)).andExpect(model().attribute("message", "删除成功"));
		assertEquals("0", one("select count(*) from sys_identity where alias=?", k));
	}

	@Test
	public void dataSource() throws Exception {
		// Uses the application's own JDBC settings so the saved source can connect; the form test
		// with a wrong password must fail with MySQL's Access denied text.
		String url = configproperties.getProperty("jdbc.url"), user = configproperties.getProperty("jdbc.username");
		run(post("/misc/sysDataSource/save").param("name", "库").param("alias", k).param("driverName", "com.mysql.jdbc.Driver")
				.param("url", url).param("userName", user).param("password", configproperties.getProperty("jdbc.password")));
		String id = one("select id from sys_data_source where alias=?", k);
		assertThat(call(get("/misc/sysDataSource/testConnectById").param("id", id)), containsString("\"success\":true"));
		String r = call(post("/misc/sysDataSource/testConnectByForm").param("driverName", "com.mysql.jdbc.Driver")
				.param("url", url).param("userName", user).param("password", "bad"));
		assertThat(r, allOf(containsString("\"success\":false"), containsString("Access denied")));
		assertThat(call(get("/misc/sysDataSource/yzAlias").param("alias", k)), containsString("false"));
		assertThat(call(get("/misc/sysDataSource/getList").param("alias", k)), containsString("\"total\":1"));
		run(post("/misc/sysDataSource/del").param("ids", id)).andExpect(model().attribute("message", "删除系统数据源成功"));
	}

	@Test
	public void audit() throws Exception {
		// Counts admin's audit rows for this URI first; the list request itself must add exactly
		// one.
		String sql = "select count(*) from sys_audit where request_uri='/misc/sysAudit/list' and executor='admin'", before = one(sql);
		run(get("/misc/sysAudit/list"));
		assertEquals(Long.parseLong(before) + 1, Long.parseLong(one(sql)));
		// The newest matching row is the one the list request just wrote.
		String id = one("select max(audit_id) from sys_audit where request_uri='/misc/sysAudit/list' and executor='admin' and op_name='列表'");
		// A partial request path still finds that row.
		assertThat(call(get("/misc/sysAudit/getlist").param("requestUri", "sysAudit/list").param("executor", "admin")), containsString(id));
		// An opName no row uses yields an empty result.
		assertThat(call(get("/misc/sysAudit/getlist").param("opName", k)), containsString("\"total\":0"));
		run(get("/misc/sysAudit/get").param("auditId", id)).andExpect(model().attributeExists("sysAudit"));
		run(post("/misc/sysAudit/del").param("ids", id));
		assertEquals("0", one("select count(*) from sys_audit where audit_id=?", id));
	}
}

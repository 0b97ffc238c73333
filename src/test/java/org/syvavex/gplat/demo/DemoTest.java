/*
 * Drives the demo club and people controllers with an admin session and checks the database
 * through JdbcTemplate. Names carry System.nanoTime() so rows from other runs do not match, and
 * each test deletes what it created. It covers a club saved with nested member rows and then
 * updated, a person linked to several clubs, and a filtered, paged list.
 */
package org.syvavex.gplat.demo;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.gplat.WebTestBase;

public class DemoTest extends WebTestBase {

	private List<Map> rows(MockHttpSession s, String url, String p, String v) throws Exception {
		Map m = JsonUtil.fromJson(mvc.perform(get(url).session(s).param(p, v)).andReturn().getResponse().getContentAsString(), Map.class);
		// Each lookup uses a unique name, so exactly one row must match.
		assertEquals(1, m.get("total"));
		return (List<Map>) m.get("rows");
	}

	@Test
	public void clubWithMembers() throws Exception {
		MockHttpSession s = admin();
		String name = "社团" + System.nanoTime();
		// clubId 0 saves a new club; clubdata is a JSON array of member rows, one here.
		mvc.perform(post("/demo/club/save").session(s).param("clubId", "0").param("clubName", name)
				.param("clubdata", "[{\"peopleId\":null,\"peopleName\":\"甲\",\"peopleSex\":\"nan\",\"peopleAge\":20}]"))
				.andExpect(model().attribute("message", "保存成功！"));
		Long id = jdbc.queryForObject("select club_id from demo_club where club_name=?", Long.class, name);
		Long pid = jdbc.queryForObject("select people_id from demo_people where people_club=?", Long.class, id + "");
		// The update renames the existing member by id and adds two new ones, one with a null
		// peopleId and one with none, so the edit page must list three people.
		mvc.perform(post("/demo/club/save").session(s).param("clubId", id + "").param("clubName", name)
				.param("clubdata", "[{\"peopleId\":" + pid + ",\"peopleName\":\"乙\"},{\"peopleId\":null,\"peopleName\":\"丙\"},{\"peopleName\":\"丁\"}]"))
				.andExpect(model().attribute("message", "修改成功！"));
		assertEquals("乙", jdbc.queryForObject("select people_name from demo_people where people_id=?", String.class, pid));
		assertEquals(3, ((List) mvc.perform(get("/demo/club/edit").session(s).param("clubId", id + "")).andReturn().getModelAndView().getModel().get("peolist")).size());
		assertEquals(name, rows(s, "/demo/club/getList", "clubName", name).get(0).get("clubName"));
		mvc.perform(post("/demo/club/del").session(s).param("clubIds", id + "")).andExpect(model().attribute("message", "删除用户成功！"));
		assertEquals(0, jdbc.queryForInt("select count(*) from demo_club where club_id=?", id));
		// Member rows are deleted directly so none stay behind after the test.
		jdbc.update("delete from demo_people where people_club=?", id + "");
	}

	@Test
	public void peopleWithClubs() throws Exception {
		MockHttpSession s = admin();
		String name = "会员" + System.nanoTime();
		mvc.perform(post("/demo/people/save").session(s).param("peopleId", "0").param("peopleName", name).param("peopleClub", "1")
				.param("peopleClubs", "1", "2")).andExpect(model().attribute("message", "保存成功！"));
		Long id = jdbc.queryForObject("select people_id from demo_people where people_name=?", Long.class, name);
		assertEquals("1,2", jdbc.queryForObject("select people_club from demo_people where people_id=?", String.class, id));
		assertEquals(id.longValue(), ((Number) rows(s, "/demo/people/getList", "peopleName", name).get(0).get("peopleId")).longValue());
		mvc.perform(get("/demo/people/get").session(s).param("peopleId", id + "")).andExpect(model().attribute("peoClub", Arrays.asList("1", "2")));
		mvc.perform(post("/demo/people/del").session(s).param("peopleIds", id + ""));
		assertEquals(0, jdbc.queryForInt("select count(*) from demo_people where people_id=?", id));
	}

	@Test
	public void filteredListPage2() throws Exception {
		MockHttpSession s = admin();
		String name = "分页" + System.nanoTime();
		for (int i = 0; i < 5; i++) {
			// Five rows share the name prefix; the first three are "nan", so the sex filter leaves
			// three.
			jdbc.update("insert into demo_people (people_id, people_name, people_sex) values (?,?,?)", System.nanoTime(), name + i, i < 3 ? "nan" : "nv");
		}
		Map m = JsonUtil.fromJson(mvc.perform(get("/demo/people/getList").session(s).param("peopleName", name).param("peopleSex", "nan")
				.param("pageBean.pageSize", "2").param("pageBean.pageNumber", "2")).andReturn().getResponse().getContentAsString(), Map.class);
		// Cleanup runs before the assertions so a failing check leaves no rows behind.
		jdbc.update("delete from demo_people where people_name like ?", name + "%");
		assertEquals(3, m.get("total"));
		List<Map> rows = (List<Map>) m.get("rows");
		assertEquals(1, rows.size());
		assertEquals(name + "0", rows.get(0).get("peopleName"));
	}
}

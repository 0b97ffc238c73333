/*
 * Checks desktop columns through create, update, lookup by name, listing and delete, and checks
 * per-role desktop layouts. The layout test saves role 2's layout twice, first as an insert and
 * then as an update. It then expects the test account to see that layout on the desktop page,
 * which assumes that account holds role 2.
 */
package org.syvavex.gplat.desktop;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.hamcrest.CoreMatchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.syvavex.gplat.WebTestBase;

public class DesktopTest extends WebTestBase {

	@Test
	public void columnCrud() throws Exception {
		MockHttpSession s = admin();
		String name = "栏目" + System.nanoTime();
		// Without an id the save adds a column; passing the found id makes the next save an
		// update.
		mvc.perform(post("/desktop/desktopColumn/save").session(s).param("name", name).param("url", "/demo/club/desktop"))
				.andExpect(model().attribute("message", "添加成功"));
		Long id = jdbc.queryForObject("select id from desktop_column where name=?", Long.class, name);
		mvc.perform(post("/desktop/desktopColumn/save").session(s).param("id", id + "").param("name", name).param("url", "/x"))
				.andExpect(model().attribute("message", "修改成功"));
		mvc.perform(get("/desktop/desktopColumn/getbyname").session(s).param("name", name)).andExpect(content().string(CoreMatchers.containsString("\"url\":\"/x\"")));
		mvc.perform(get("/desktop/desktopColumn/getlist").session(s).param("name", name)).andExpect(content().string(CoreMatchers.containsString("\"id\":" + id)));
		mvc.perform(post("/desktop/desktopColumn/del").session(s).param("ids", id + ""));
		assertEquals(0, jdbc.queryForInt("select count(*) from desktop_column where id=?", id));
	}

	@Test
	public void layoutPerRole() throws Exception {
		// Clears role 2's layout first so the first save inserts.
		jdbc.update("delete from desktop_layout where roleid=2");
		// 表单: 空的隐藏 column + 勾选的栏目 column, 提交为 ",1"; 第二次保存走 update
		for (int i = 0; i < 2; i++)
			mvc.perform(post("/desktop/desktopLayout/save").session(admin()).param("roleid", "2").param("column", "", "1"))
					.andExpect(model().attribute("message", "保存成功！"));
		// Stored as "1": the empty first value does not survive into the saved string.
		assertEquals("1", jdbc.queryForObject("select `column` from desktop_layout where roleid=2", String.class));
		mvc.perform(get("/main/desktop").session(login("test", "test"))).andExpect(model().attribute("desklayout", "1"));
		jdbc.update("delete from desktop_layout where roleid=2");
	}
}

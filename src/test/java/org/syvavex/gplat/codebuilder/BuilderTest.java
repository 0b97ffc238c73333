/*
 * Tests the code builder through its controller. Before each test it creates a sample table with a
 * view over it, and it drops both afterwards. The tests check three things: that the init page
 * lists both objects, that the column metadata marks the key and maps types, and that every build
 * type writes sources, a mapper XML and an edit JSP that compile with the running JDK's javac.
 */
package org.syvavex.gplat.codebuilder;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.gplat.WebTestBase;
import org.syvavex.gplat.codebuilder.bean.BuilderObject;
import org.syvavex.gplat.codebuilder.controller.BuilderController;
import org.syvavex.gplat.codebuilder.service.ReadJdbcProperties;

public class BuilderTest extends WebTestBase {
	private static final String P = "/codebuilder/codebuilder/";
	private static final ReadJdbcProperties CONF = new ReadJdbcProperties();
	/**
	 * Output root comes from the builder's own configuration, so generated files are looked up
	 * where the build writes them.
	 */
	private static final File dir = new File(CONF.getProjectFolder());

	/** 代码生成样例表与视图 */
	@Before
	public void createSample() {
		jdbc.execute("CREATE TABLE cb_sample (sample_id BIGINT PRIMARY KEY COMMENT '主键', sample_name VARCHAR(50) NOT NULL COMMENT '名称', "
				+ "amount DECIMAL(10,2) COMMENT '金额', birthday DATE COMMENT '日期') COMMENT='代码生成样例'");
		jdbc.execute("CREATE VIEW cb_sample_v AS SELECT sample_id, sample_name FROM cb_sample");
	}

	@After
	public void dropSample() {
		// The view depends on the table, so it is dropped first.
		jdbc.execute("DROP VIEW cb_sample_v");
		jdbc.execute("DROP TABLE cb_sample");
	}

	private List<Map<String, String>> columns(String buildObject, String name) throws Exception {
		String json = mvc.perform(get(P + "getList").session(admin()).param("buildObject", buildObject).param("tableName", name))
				.andReturn().getResponse().getContentAsString();
		// Takes the rows array out of the grid JSON; each row describes one column with keys such
		// as column_name and is_primarykey.
		return (List<Map<String, String>>) JsonUtil.<Map<String, Object>>fromJson(json, Map.class).get("rows");
	}

	private String names(Object list) {
		// Starts and separates with commas so contains(",CB_SAMPLE,") matches a whole name and not
		// CB_SAMPLE_V.
		String s = ",";
		for (BuilderObject o : (List<BuilderObject>) list)
			s += o.getTable_name() + ",";
		return s;
	}

	@Test
	public void toInitListsTablesAndViews() throws Exception {
		Map<String, Object> m = mvc.perform(get(P + "toInit").session(admin())).andReturn().getModelAndView().getModel();
		assertTrue(names(m.get("tables")).contains(",CB_SAMPLE,"));
		assertTrue(names(m.get("views")).contains(",CB_SAMPLE_V,"));
	}

	@Test
	public void getListMarksPrimaryKey() throws Exception {
		List<Map<String, String>> rows = columns("table", "CB_SAMPLE");
		assertEquals(4, rows.size());
		// The BIGINT key column takes its comment as Chinese name, is flagged Y and is typed Long.
		assertEquals("sample_id/主键/Y/Long", rows.get(0).get("column_name") + "/" + rows.get(0).get("column_cnname") + "/"
				+ rows.get(0).get("is_primarykey") + "/" + rows.get(0).get("javatype"));
		assertEquals("N", rows.get(1).get("is_primarykey"));
	}

	@Test
	public void buildWritesCompilableCode() throws Exception {
		List<String> args = new ArrayList<String>();
		String[][] builds = { { "table", "CB_SAMPLE", "single" }, { "table", "CB_SAMPLE", "report" }, { "table", "CB_SAMPLE", "contract" },
				{ "view", "CB_SAMPLE_V", "single" } };
		for (String[] b : builds) {
			// One module per build, e.g. table with single gives gensingletable, so the builds
			// never overwrite each other's folders.
			String module = "gen" + b[2] + b[0];
			// The column metadata from getList is sent back as the data parameter.
			mvc.perform(post(P + "build").session(admin()).param("buildObject", b[0]).param("tableName", b[1]).param("module", module)
					.param("javaBeanName", "cbSample").param("tableChineseName", "样例").param("scope", "6").param("buildType", b[2])
					.param("data", JsonUtil.toJson(columns(b[0], b[1])))).andExpect(view().name(BuilderController.INIT));
			File src = new File(dir, "src" + CONF.getProductionFolder() + "/" + module);
			for (String f : new String[] { "model/CbSampleBean", "model/CbSampleBeanExtends", "dao/CbSampleDao", "service/CbSampleService", "controller/CbSampleController" })
				args.add(new File(src, f + ".java").getPath());
			assertTrue(new File(src, "mapper/CbSample.map.xml").isFile());
			assertTrue(new File(dir, "WebContent/gresource/gplat/" + module + "/cbSample/cbSampleEdit.jsp").isFile());
		}
		// Options go in front of the collected paths; the test classpath lets generated code
		// resolve platform classes, and class files go to a temporary directory.
		args.addAll(0, java.util.Arrays.asList("-nowarn", "-proc:none", "-d", Files.createTempDirectory("gen").toString(), "-cp", System.getProperty("java.class.path")));
		// javac returns 0 only when every collected source compiles.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
	}
}

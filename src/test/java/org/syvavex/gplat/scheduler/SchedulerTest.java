/*
 * Drives the scheduler controller under /system/scheduler with an admin session. setUp registers a
 * Quartz job of class MyJob with job data a=1, and tearDown deletes it along with its log rows.
 * Tests then add triggers, run the job, and watch sys_job_log through waitLog, which polls until a
 * run is logged.
 */
package org.syvavex.gplat.scheduler;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.quartz.JobDetail;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.syvavex.base.scheduler.SchedulerService;
import org.syvavex.gplat.WebTestBase;
import org.syvavex.gplat.job.MyJob;

public class SchedulerTest extends WebTestBase {
	@Resource
	private SchedulerService schedulerService;
	private MockHttpSession s;
	/**
	 * JUnit builds a new instance for each test method, so each test works under its own job name.
	 */
	private String job = "job" + System.nanoTime();

	private ResultActions go(String url, String... kv) throws Exception {
		// Always sends jobName plus one further parameter, whose value is empty when only a name
		// is given; kv must not be empty, and url may carry its own query string, as with
		// addTrigger2.
		return mvc.perform(post("/system/scheduler/" + url).session(s).param("jobName", job).param(kv[0], kv.length > 1 ? kv[1] : ""));
	}

	private ResultActions addJob(String cls) throws Exception {
		// parameterJson becomes the job's data map, which addJobListAndDuplicate reads back as a =
		// "1".
		return mvc.perform(post("/system/scheduler/addJob2").session(s).param("className1", cls).param("name", job)
				.param("parameterJson", "{\"a\":\"1\"}").param("description", "测试"));
	}

	/** 等待任务日志(最多10秒) */
	private int waitLog() throws Exception {
		// At most 50 polls 200 ms apart, about 10 seconds; the loop stops at the first non-zero
		// count, and 0 means no run was logged.
		int n = 0;
		for (int i = 0; i < 50 && n == 0; i++, Thread.sleep(200))
			n = jdbc.queryForInt("select count(*) from sys_job_log where job_name=?", job);
		return n;
	}

	@Before
	public void setUp() throws Exception {
		s = admin();
		addJob(MyJob.class.getName()).andExpect(model().attribute("message", "添加任务成功！"));
	}

	@After
	public void tearDown() throws Exception {
		go("delJob", "jobNames", job);
		jdbc.update("delete from sys_job_log where job_name=?", job);
	}

	@Test
	public void addJobListAndDuplicate() throws Exception {
		List<JobDetail> jobs = (List<JobDetail>) mvc.perform(get("/system/scheduler/jobList").session(s)).andReturn().getModelAndView().getModel().get("jobList");
		boolean found = false;
		// Found only when a job has this name and its data map holds a = "1".
		for (JobDetail d : jobs)
			found |= d.getKey().getName().equals(job) && "1".equals(d.getJobDataMap().get("a"));
		assertTrue(found);
		addJob(MyJob.class.getName()).andExpect(model().attribute("message", "任务名称已经存在，添加失败！"));
		// Uses a fresh name so the missing-class check is reached and not the duplicate-name
		// check.
		job += "x";
		addJob("org.syvavex.NoSuchJob").andExpect(model().attribute("message", "添加指定的任务类不存在，添加失败！"));
	}

	@Test
	public void validClass() throws Exception {
		mvc.perform(get("/system/scheduler/validClass").session(s).param("className", MyJob.class.getName())).andExpect(content().string("验证类成功！"));
		mvc.perform(get("/system/scheduler/validClass").session(s).param("className", "x.Nope")).andExpect(content().string("验证类失败！"));
	}

	@Test
	public void triggerFiresPauseResumeDelete() throws Exception {
		// This cron expression fires every second, so a log row should appear quickly.
		String planJson = "{\"cron\":\"* * * * * ?\"}";
		go("addTrigger2?trigName=t" + job, "planJson", planJson).andExpect(model().attribute("message", "添加计划成功！"));
		go("addTrigger2?trigName=t" + job, "planJson", planJson).andExpect(model().attribute("message", "指定的计划名称已经存在！"));
		assertTrue(waitLog() > 0);
		mvc.perform(get("/system/scheduler/getLogListJson").session(s).param("jobName", job).param("trigName", "t" + job))
				.andExpect(content().string(containsString("\"state\":1")));
		// Each toggle flips the trigger between PAUSED and NORMAL; mapState maps the trigger name
		// to its state.
		go("toggleTriggerRun", "trigName", "t" + job).andExpect(model().attribute("mapState", state("PAUSED")));
		go("toggleTriggerRun", "trigName", "t" + job).andExpect(model().attribute("mapState", state("NORMAL")));
		go("delTrigger", "trigName", "t" + job).andExpect(model().attribute("message", "删除计划成功！"))
				.andExpect(model().attribute("list", Collections.emptyList()));
	}

	private Map<String, String> state(String st) {
		return Collections.singletonMap("t" + job, st);
	}

	@Test
	public void executeJobLogsAndDelete() throws Exception {
		go("executeJob", "x");
		// One manual run with no trigger should log exactly one row.
		assertEquals(1, waitLog());
		long id = jdbc.queryForLong("select log_id from sys_job_log where job_name=?", job);
		go("delJobLog", "ids", id + "").andExpect(model().attribute("message", "删除成功！"));
		assertEquals(0, jdbc.queryForInt("select count(*) from sys_job_log where job_name=?", job));
		go("delJob", "jobNames", job).andExpect(model().attribute("message", "删除成功！"));
		assertFalse(schedulerService.isJobExists(job));
	}
}

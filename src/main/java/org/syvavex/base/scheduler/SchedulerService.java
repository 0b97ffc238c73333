/*
 * Spring service over an injected Quartz Scheduler that manages durable jobs and cron triggers by
 * name. A job is added first, by class name with optional JSON parameters. Triggers then attach to
 * that job name with a cron expression read from JSON. Every key is built from a name alone, so
 * jobs and triggers live in Quartz's default group. SchedulerException from Quartz goes straight
 * to the caller.
 */
package org.syvavex.base.scheduler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.Trigger.TriggerState;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.stereotype.Service;
import org.syvavex.base.util.JsonUtil;

/**
 * 定时任务管理: 任务、计划(触发器)
 */
@Service("schedulerService")
public class SchedulerService {

	@Resource
	private Scheduler scheduler;

	public List<JobDetail> getJobList() throws SchedulerException {
		List<JobDetail> list = new ArrayList<JobDetail>();
		// Walks the job keys of every group and loads each detail, so the list covers all groups,
		// not only the default one.
		for (JobKey key : scheduler.getJobKeys(GroupMatcher.anyJobGroup())) {
			list.add(scheduler.getJobDetail(key));
		}
		return list;
	}

	public boolean isJobExists(String jobName) throws SchedulerException {
		return scheduler.checkExists(new JobKey(jobName));
	}

	/** parameterJson: 参数的json对象, 如 {"a":"1"}, 存入任务的JobDataMap */
	@SuppressWarnings("unchecked")
	public void addJob(String jobName, String className, String parameterJson, String description)
			throws SchedulerException, ClassNotFoundException {
		// The unchecked cast does not verify the Job type; a class name missing from the classpath
		// throws ClassNotFoundException.
		Class<? extends Job> cls = (Class<? extends Job>) Class.forName(className);
		// storeDurably keeps the job stored while it has no trigger, which lets addJob run before
		// any addTrigger.
		JobBuilder builder = JobBuilder.newJob(cls).withIdentity(jobName).withDescription(description).storeDurably();
		if (parameterJson != null && !parameterJson.trim().isEmpty()) {
			Map<String, Object> map = JsonUtil.fromJson(parameterJson, Map.class);
			for (Map.Entry<String, Object> e : map.entrySet()) {
				// Each value is stored in string form, so {"a":1} puts "1" in the JobDataMap.
				builder.usingJobData(e.getKey(), String.valueOf(e.getValue()));
			}
		}
		// With replace set to false, adding a name that already exists throws; isJobExists can be
		// checked first.
		scheduler.addJob(builder.build(), false);
	}

	public void delJob(String jobName) throws SchedulerException {
		scheduler.deleteJob(new JobKey(jobName));
	}

	public List<? extends Trigger> getTriggersByJob(String jobName) throws SchedulerException {
		return scheduler.getTriggersOfJob(new JobKey(jobName));
	}

	/** 计划名称 -> 状态(NORMAL, PAUSED ...) */
	public HashMap<String, String> getTriggerStatus(List<? extends Trigger> list) throws SchedulerException {
		HashMap<String, String> map = new HashMap<String, String>();
		for (Trigger trigger : list) {
			// The state is queried from the scheduler for each trigger at call time.
			map.put(trigger.getKey().getName(), scheduler.getTriggerState(trigger.getKey()).name());
		}
		return map;
	}

	public boolean isTriggerExists(String trigName) throws SchedulerException {
		return scheduler.checkExists(new TriggerKey(trigName));
	}

	/** planJson: {"cron":"0/10 * * * * ?"} */
	public void addTrigger(String jobName, String trigName, String planJson) throws SchedulerException, ParseException {
		Map<String, String> plan = JsonUtil.fromJson(planJson, Map.class);
		// The "cron" entry must be a valid Quartz expression; an invalid one throws ParseException
		// before anything is scheduled.
		CronExpression cron = new CronExpression(plan.get("cron"));
		// The job must already exist under jobName. The cron text is also stored as the trigger's
		// description, so a listed trigger shows its schedule.
		scheduler.scheduleJob(TriggerBuilder.newTrigger().withIdentity(trigName).forJob(jobName)
				.withDescription(cron.getCronExpression()).withSchedule(CronScheduleBuilder.cronSchedule(cron)).build());
	}

	public void delTrigger(String trigName) throws SchedulerException {
		scheduler.unscheduleJob(new TriggerKey(trigName));
	}

	/** 暂停/恢复计划 */
	public void toggleTriggerRun(String trigName) throws SchedulerException {
		TriggerKey key = new TriggerKey(trigName);
		// Any state other than PAUSED, including NONE for a trigger that does not exist, leads to
		// pauseTrigger.
		if (scheduler.getTriggerState(key) == TriggerState.PAUSED) {
			scheduler.resumeTrigger(key);
		} else {
			scheduler.pauseTrigger(key);
		}
	}

	/** 立即执行任务 */
	public void executeJob(String jobName) throws SchedulerException {
		// Fires the stored job once right away, independent of its triggers.
		scheduler.triggerJob(new JobKey(jobName));
	}
}

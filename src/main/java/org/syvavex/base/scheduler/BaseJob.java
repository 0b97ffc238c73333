/*
 * Quartz job base that wraps the subclass's executeJob in a log record. It stamps an id, the job
 * and trigger names and the start time, then runs the job. On failure it sets state 0 and stores
 * the exception text. It then stamps the end time and inserts the record through a
 * SysJobLogService fetched from Spring.
 */
package org.syvavex.base.scheduler;

import java.util.Date;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.syvavex.base.util.AppUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.misc.model.SysJobLog;
import org.syvavex.gplat.misc.service.SysJobLogService;

/**
 * 定时任务基类: 执行executeJob并记录日志
 */
public abstract class BaseJob implements Job {

	public void execute(JobExecutionContext context) throws JobExecutionException {
		SysJobLog jobLog = new SysJobLog();
		jobLog.setLogId(UniqueIdUtil.genId());
		jobLog.setJobName(context.getJobDetail().getKey().getName());
		jobLog.setTrigName(context.getTrigger().getKey().getName());
		jobLog.setStartTime(new Date());
		// The run is assumed to succeed (1); only a caught exception changes it to 0, so
		// exceptions from executeJob never reach Quartz.
		jobLog.setState(1);
		try {
			executeJob(context);
		} catch (Exception e) {
			jobLog.setState(0);
			jobLog.setContent(e.toString());
		}
		jobLog.setEndTime(new Date());
		// Only a failure to save the log is reported to Quartz, as a JobExecutionException.
		try {
			AppUtil.getBean(SysJobLogService.class).insert(jobLog);
		} catch (Exception e) {
			throw new JobExecutionException(e);
		}
	}

	public abstract void executeJob(JobExecutionContext context) throws Exception;
}

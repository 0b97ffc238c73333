/*
 * One execution record of a scheduled job, written by BaseJob. It holds the job and trigger names,
 * the start and end times, a state flag and, on failure, the exception text. The log id comes from
 * UniqueIdUtil.
 */
package org.syvavex.gplat.misc.model;

import java.util.Date;

import org.syvavex.base.model.BaseModel;

/**
 * 定时任务执行日志
 */
public class SysJobLog extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Long logId;
	private String jobName;
	private String trigName;
	private Date startTime;
	private Date endTime;
	/**
	 * BaseJob sets 1 before running and changes it to 0 only if executeJob throws.
	 */
	private Integer state;// 1成功 0失败
	/**
	 * Holds the exception's toString, such as "java.lang.IllegalStateException: msg", and stays
	 * null on success.
	 */
	private String content;// 错误信息

	public Long getLogId() {
		return logId;
	}

	public void setLogId(Long logId) {
		this.logId = logId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getTrigName() {
		return trigName;
	}

	public void setTrigName(String trigName) {
		this.trigName = trigName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

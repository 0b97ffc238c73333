/*
 * Audit record of one user action, as filled by ActionInterceptor: the description and operation
 * type from @Action, the time, the user's id and account, and the request URI. auditId comes from
 * UniqueIdUtil.
 */
package org.syvavex.gplat.misc.model;

import java.util.Date;

import org.syvavex.base.model.BaseModel;

public class SysAudit extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Long auditId;
	private String opName;
	private String operateType;
	private Date exeTime;
	private Long executorId;
	private String executor;
	private String requestUri;

	public Long getAuditId() {
		return auditId;
	}
	public void setAuditId(Long auditId) {
		this.auditId = auditId;
	}
	public String getOpName() {
		return opName;
	}
	public void setOpName(String opName) {
		this.opName = opName;
	}
	public String getOperateType() {
		return operateType;
	}
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	public Date getExeTime() {
		return exeTime;
	}
	public void setExeTime(Date exeTime) {
		this.exeTime = exeTime;
	}
	public Long getExecutorId() {
		return executorId;
	}
	public void setExecutorId(Long executorId) {
		this.executorId = executorId;
	}
	public String getExecutor() {
		return executor;
	}
	public void setExecutor(String executor) {
		this.executor = executor;
	}
	public String getRequestUri() {
		return requestUri;
	}
	public void setRequestUri(String requestUri) {
		this.requestUri = requestUri;
	}
}

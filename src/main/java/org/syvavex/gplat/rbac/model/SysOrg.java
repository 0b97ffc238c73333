/*
 * Organization node in a dimension's tree, with audit fields and transient display fields. The
 * display fields are not columns. ownUser drives who SysOrgService marks as the organization's
 * people in charge.
 */
package org.syvavex.gplat.rbac.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 组织
 */
public class SysOrg implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long orgId;
	private Long demId;
	private String orgName;
	/**
	 * Parent organization id; for a root built by getDemSysOrgByorgSupId it is whatever the caller
	 * passes.
	 */
	private Long orgSupId;
	/**
	 * Dot-terminated id path; the dimension root built by SysOrgService uses "demId.".
	 */
	private String path;
	private Long creatorId;
	private Date createtime;
	private Long updateId;
	private Date updatetime;
	//非表字段
	private String orgSupName;
	private String demName;
	/**
	 * In saveCharge, null leaves the charge links untouched, blank only clears them, and otherwise
	 * each listed id is marked in charge.
	 */
	private String ownUser;//负责人ID,逗号分隔
	/**
	 * Names counterpart of ownUser, in the comma-joined form that SysOrgService.getOwnUserName
	 * produces.
	 */
	private String ownUserName;

	public Long getOrgId() {return orgId;}
	public void setOrgId(Long orgId) {this.orgId = orgId;}
	public Long getDemId() {return demId;}
	public void setDemId(Long demId) {this.demId = demId;}
	public String getOrgName() {return orgName;}
	public void setOrgName(String orgName) {this.orgName = orgName;}
	public Long getOrgSupId() {return orgSupId;}
	public void setOrgSupId(Long orgSupId) {this.orgSupId = orgSupId;}
	public String getPath() {return path;}
	public void setPath(String path) {this.path = path;}
	public Long getCreatorId() {return creatorId;}
	public void setCreatorId(Long creatorId) {this.creatorId = creatorId;}
	public Date getCreatetime() {return createtime;}
	public void setCreatetime(Date createtime) {this.createtime = createtime;}
	public Long getUpdateId() {return updateId;}
	public void setUpdateId(Long updateId) {this.updateId = updateId;}
	public Date getUpdatetime() {return updatetime;}
	public void setUpdatetime(Date updatetime) {this.updatetime = updatetime;}
	public String getOrgSupName() {return orgSupName;}
	public void setOrgSupName(String orgSupName) {this.orgSupName = orgSupName;}
	public String getDemName() {return demName;}
	public void setDemName(String demName) {this.demName = demName;}
	public String getOwnUser() {return ownUser;}
	public void setOwnUser(String ownUser) {this.ownUser = ownUser;}
	public String getOwnUserName() {return ownUserName;}
	public void setOwnUserName(String ownUserName) {this.ownUserName = ownUserName;}
}

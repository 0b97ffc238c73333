/*
 * Membership link between a user and an organization, plus joined display fields. SysOrgService
 * reads isCharge to list the people in charge and writes both flags when it saves the owners.
 */
package org.syvavex.gplat.rbac.model;

import org.syvavex.base.model.BaseModel;

/**
 * 用户组织关系
 */
public class SysUserOrg extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Long userOrgId;
	private Long orgId;
	private Long userId;
	/**
	 * saveCharge sets 1 only when the user has no organization yet.
	 */
	private Integer isPrimary;//1主组织
	/**
	 * SysOrgService compares this to 1 after unboxing, so a null value there throws.
	 */
	private Integer isCharge;//1负责人
	//非表字段
	private String orgName;
	private String fullname;
	private String account;

	public Long getUserOrgId() {return userOrgId;}
	public void setUserOrgId(Long userOrgId) {this.userOrgId = userOrgId;}
	public Long getOrgId() {return orgId;}
	public void setOrgId(Long orgId) {this.orgId = orgId;}
	public Long getUserId() {return userId;}
	public void setUserId(Long userId) {this.userId = userId;}
	public Integer getIsPrimary() {return isPrimary;}
	public void setIsPrimary(Integer isPrimary) {this.isPrimary = isPrimary;}
	public Integer getIsCharge() {return isCharge;}
	public void setIsCharge(Integer isCharge) {this.isCharge = isCharge;}
	public String getOrgName() {return orgName;}
	public void setOrgName(String orgName) {this.orgName = orgName;}
	public String getFullname() {return fullname;}
	public void setFullname(String fullname) {this.fullname = fullname;}
	public String getAccount() {return account;}
	public void setAccount(String account) {this.account = account;}
}

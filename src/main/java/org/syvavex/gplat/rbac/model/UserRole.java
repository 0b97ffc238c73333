/*
 * Link between a user and a role, carrying the role name and the user's account and full name for
 * display.
 */
package org.syvavex.gplat.rbac.model;

import org.syvavex.base.model.BaseModel;

public class UserRole extends BaseModel {
	private Long userRoleId;
	private Long roleId;
	private Long userId;
	private String roleName;
	private String account;
	private String fullname;

	public Long getUserRoleId() {
		return userRoleId;
	}
	public void setUserRoleId(Long userRoleId) {
		this.userRoleId = userRoleId;
	}
	public Long getRoleId() {
		return roleId;
	}
	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
}

/*
 * Link row between a role and a resource within one subsystem. RoleResourcesService reuses one
 * instance for every insert and changes only roleResId and resId.
 */
package org.syvavex.gplat.rbac.model;

public class RoleResources {
	private Long roleResId;
	private Long roleId;
	private Long resId;
	private Long systemId;

	public Long getRoleResId() {
		return roleResId;
	}
	public void setRoleResId(Long roleResId) {
		this.roleResId = roleResId;
	}
	public Long getRoleId() {
		return roleId;
	}
	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	public Long getResId() {
		return resId;
	}
	public void setResId(Long resId) {
		this.resId = resId;
	}
	public Long getSystemId() {
		return systemId;
	}
	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}
}

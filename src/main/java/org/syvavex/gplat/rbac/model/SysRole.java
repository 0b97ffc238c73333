/*
 * Role within a subsystem. ROLE_GRANT_SUPER is the authority that lets a user bypass per-user
 * filtering when menus and subsystems are loaded.
 */
package org.syvavex.gplat.rbac.model;

import org.syvavex.base.model.BaseModel;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

public class SysRole extends BaseModel {
	/**
	 * SimpleGrantedAuthority compares by its string, so a user whose roleAliases contains
	 * ROLE_SUPER matches this constant in the contains checks in ResourcesService and
	 * SubSystemService.
	 */
	public static final GrantedAuthority ROLE_GRANT_SUPER = new SimpleGrantedAuthority("ROLE_SUPER");
	private Long roleId;
	private Long systemId;
	private String alias;
	private String roleName;
	/**
	 * Stored as a Short flag.
	 */
	private Short enabled;

	public Long getRoleId() {
		return roleId;
	}
	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	public Long getSystemId() {
		return systemId;
	}
	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public Short getEnabled() {
		return enabled;
	}
	public void setEnabled(Short enabled) {
		this.enabled = enabled;
	}
}

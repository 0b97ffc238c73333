/*
 * User record that also serves as a Spring Security UserDetails. account is the login name,
 * roleAliases becomes the granted authorities, and isLock and status decide whether the account is
 * locked or enabled. Expiry checks always pass.
 */
package org.syvavex.gplat.rbac.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.syvavex.base.model.BaseModel;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

public class SysUser extends BaseModel implements UserDetails {
	private Long userId;
	private String fullname;
	private String account;
	private String password;
	private Short status;
	private Short isLock;
	private String ids;
	private String roleAliases;

	/**
	 * Builds a new list on each call by splitting on commas without trimming. "A,B" yields A and
	 * B, but "A, B" yields " B", and an empty string yields a single empty authority.
	 */
	public Collection<GrantedAuthority> getAuthorities() {
		List<GrantedAuthority> list = new ArrayList<GrantedAuthority>();
		if (roleAliases != null)
			for (String a : roleAliases.split(","))
				list.add(new SimpleGrantedAuthority(a));
		return list;
	}
	/**
	 * Spring Security sees account as the username.
	 */
	public String getUsername() {
		return account;
	}
	public boolean isAccountNonExpired() {
		return true;
	}
	public boolean isAccountNonLocked() {
		// A null or 0 value means unlocked; any other value locks the account.
		return isLock == null || isLock == 0;
	}
	public boolean isCredentialsNonExpired() {
		return true;
	}
	public boolean isEnabled() {
		// Enabled only when status is exactly 1; null or any other value disables the account.
		return status != null && status == 1;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Short getStatus() {
		return status;
	}
	public void setStatus(Short status) {
		this.status = status;
	}
	public Short getIsLock() {
		return isLock;
	}
	public void setIsLock(Short isLock) {
		this.isLock = isLock;
	}
	public String getIds() {
		return ids;
	}
	public void setIds(String ids) {
		this.ids = ids;
	}
	public String getRoleAliases() {
		return roleAliases;
	}
	public void setRoleAliases(String roleAliases) {
		this.roleAliases = roleAliases;
	}
}

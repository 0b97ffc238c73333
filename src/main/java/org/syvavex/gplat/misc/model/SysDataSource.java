/*
 * Entity describing a named data source by alias, driver name, URL, user name and password;
 * SysDataSourceDao can fetch one by alias. It extends BaseModel for audit and paging fields.
 */
package org.syvavex.gplat.misc.model;

import org.syvavex.base.model.BaseModel;

public class SysDataSource extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Long id;
	private String name;
	private String alias;
	private String driverName;
	private String url;
	private String userName;
	private String password;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}

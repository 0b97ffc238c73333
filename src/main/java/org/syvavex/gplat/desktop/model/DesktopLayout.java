/*
 * Desktop layout record with an id, a role id and a column string; it does not extend BaseModel,
 * so it has no audit or paging fields.
 */
package org.syvavex.gplat.desktop.model;

/**
 * 桌面布局：角色及其栏目id(逗号分隔)
 */
public class DesktopLayout {
	private Long id;
	private Long roleid;
	private String column;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getRoleid() {
		return roleid;
	}
	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}
	public String getColumn() {
		return column;
	}
	public void setColumn(String column) {
		this.column = column;
	}
}

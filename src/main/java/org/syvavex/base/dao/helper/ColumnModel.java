/*
 * Holds one column mapping for the DAO helpers: a bean property name, its column name, and flags
 * marking the primary key and whether an update may write the column.
 */
package org.syvavex.base.dao.helper;

public class ColumnModel {
	private boolean pk=false;//主键
	/**
	 * The name fields default to empty strings rather than null, so their getters return "" until
	 * set.
	 */
	private String propery="";//属性名
	private String columnName="";//字段名
	private boolean canUpd=true;//是否可以更新
	public boolean getPk() {
		return pk;
	}
	public void setPk(boolean pk) {
		this.pk = pk;
	}
	public String getPropery() {
		return propery;
	}
	public void setPropery(String propery) {
		this.propery = propery;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public boolean getCanUpd() {
		return canUpd;
	}
	public void setCanUpd(boolean canUpd) {
		this.canUpd = canUpd;
	}
}

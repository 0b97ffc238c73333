/*
 * Mutable holder of code builder settings: table names, module, Java bean name, a scope number, a
 * column count kept as text, build type and object, a view name and a ConfigBean. It has no logic,
 * and each field has a plain getter and setter.
 */
package org.syvavex.gplat.codebuilder.bean;

public class BuilderBean {
	/**
	 * These five fields are public, so callers can bypass the accessors; the other fields are
	 * private.
	 */
	public String	tableName;
	public String	tableChineseName;
	public String	module;
	public String	javaBeanName;
	/**
	 * Starts at 0, and the setter accepts any int without a range check.
	 */
	private int     scope;
	public String   columnsNum;
	/**
	 * Holds the reference it is given; the setter makes no copy.
	 */
	private ConfigBean configBean;
	
	private String  buildType;
	private String  buildObject;
	private String viewName;
	

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableChineseName() {
		return tableChineseName;
	}

	public void setTableChineseName(String tableChineseName) {
		this.tableChineseName = tableChineseName;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getJavaBeanName() {
		return javaBeanName;
	}

	public void setJavaBeanName(String javaBeanName) {
		this.javaBeanName = javaBeanName;
	}

	public String getColumnsNum() {
		return columnsNum;
	}

	public void setColumnsNum(String columnsNum) {
		this.columnsNum = columnsNum;
	}

	public ConfigBean getConfigBean() {
		return configBean;
	}

	public void setConfigBean(ConfigBean configBean) {
		this.configBean = configBean;
	}

	public int getScope() {
		return scope;
	}

	public void setScope(int scope) {
		this.scope = scope;
	}

	public String getBuildType() {
		return buildType;
	}

	public void setBuildType(String buildType) {
		this.buildType = buildType;
	}

	public String getBuildObject() {
		return buildObject;
	}

	public void setBuildObject(String buildObject) {
		this.buildObject = buildObject;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
	
}

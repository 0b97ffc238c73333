/*
 * Holds the metadata of one table that CodeBuilder turns into template variables: module and bean
 * names, table names, column list, primary key and paging flags. The case-variant getters compute
 * their result on every call and return "" for a null or empty base, so templates never receive
 * null from them. getPkName derives the key from the column list and writes it back into pkName,
 * and the pkName variants are built on top of it. The one-to-many fields link a table to its main
 * table through fromBean.
 */
package org.syvavex.gplat.codebuilder.bean;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.syvavex.base.util.StringUtil;

public class TableBean {

	private String module;// 模块名称
	private String module_U;
	private String module_L;

	private String javaBeanName;// javaBean名称
	private String javaBeanName_U;
	private String javaBeanName_L;

	private String tableName;// 表名
	private String tableChineseName;// 表的中文名称
	private List<BuilderObject> builderObject;
	
	private String pkJavaType;//主键数据类型
	private String pkName;//主键字段名称
	private String pkName_U;
	private String pkName_L;
	
	/**
	 * Defaults to true, so paging is on unless setPage(false) is called. CodeBuilder passes it on
	 * as a string.
	 */
	private boolean page = true;// 是否分页，true需要分页（默认），false不需分页
	private boolean isMainTable = false;//是否一对多主表
	private String mainFileId;
	private String fromFileId;
	private TableBean fromBean;//主表的引用
	private boolean fromIsAuto=false;
	
	/**
	 * Column count kept as a string, defaulting to "1".
	 */
	private String columnsnum="1";
	private String dbType;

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

	public String getJavaBeanName_U() {
		// A non-empty name is handed to StringUtil.getFUStr exactly as given.
		if (javaBeanName == null || javaBeanName.equals("")) {
			return "";
		}
		return StringUtil.getFUStr(javaBeanName);
	}

	public String getJavaBeanName_L() {
		if (javaBeanName == null || javaBeanName.equals("")) {
			return "";
		}
		// Lowercases the whole name, e.g. "UserInfo" gives "userinfo".
		return javaBeanName.toLowerCase();
	}

	public String getModule_U() {
		if (module == null || module.equals("")) {
			return "";
		}
		// Lowercases before calling getFUStr, so module "SYS" is passed in as "sys", unlike
		// getJavaBeanName_U, which passes the name unchanged.
		return StringUtil.getFUStr(module.toLowerCase());
	}

	public String getModule_L() {
		if (module == null || module.equals("")) {
			return "";
		}
		return module.toLowerCase();
	}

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

	public List<BuilderObject> getBuilderObject() {
		return builderObject;
	}

	public void setBuilderObject(List<BuilderObject> builderObject) {
		this.builderObject = builderObject;
	}

	public boolean isPage() {
		return page;
	}

	public void setPage(boolean page) {
		this.page = page;
	}

	/**
	 * Reflection covers every declared field, including the referenced fromBean and the column
	 * list.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	public void setMainFileId(String mainFileId) {
		this.mainFileId = mainFileId;
	}

	public String getMainFileId() {
		return mainFileId;
	}

	public void setFromFileId(String fromFileId) {
		this.fromFileId = fromFileId;
	}

	public String getFromFileId() {
		return fromFileId;
	}

	public void setFromBean(TableBean fromBean) {
		this.fromBean = fromBean;
	}

	public TableBean getFromBean() {
		return fromBean;
	}

	public void setMainTable(boolean isMainTable) {
		this.isMainTable = isMainTable;
	}

	public boolean isMainTable() {
		return isMainTable;
	}

	public void setFromIsAuto(boolean fromIsAuto) {
		this.fromIsAuto = fromIsAuto;
	}

	public boolean isFromIsAuto() {
		return fromIsAuto;
	}

	public void setColumnsnum(String columnsnum) {
		this.columnsnum = columnsnum;
	}

	public String getColumnsnum() {
		return columnsnum;
	}

	public String getDbType() {
		return dbType;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public String getPkJavaType() {
		return pkJavaType;
	}

	public void setPkJavaType(String pkJavaType) {
		this.pkJavaType = pkJavaType;
	}

	/**
	 * Walks the columns in list order and stops at the first whose is_primarykey equals "Y"
	 * exactly. It stores that column name in pkName, replacing any value from setPkName. If the
	 * list is null or no column matches, the previously stored value is returned, possibly null.
	 * The scan repeats on each call.
	 */
	public String getPkName() {
		// 取第一个标记为主键的字段名
		if(this.getBuilderObject()!=null){
			List<BuilderObject> builderObject = this.getBuilderObject();
			Iterator iterator = builderObject.iterator();
			while (iterator.hasNext()) {
				BuilderObject bo = (BuilderObject) iterator.next();
				if("Y".equals(bo.getIs_primarykey())){
					this.pkName = bo.getColumn_name();
					break;
				}
			}
		}
		return pkName;
	}

	/**
	 * A value set here survives only while no column is flagged "Y".
	 */
	public void setPkName(String pkName) {
		this.pkName = pkName;
	}
	
	public String getPkName_U() {
		// Calls getPkName up to three times, and each call rescans the column list.
		if (this.getPkName() == null || this.getPkName().equals("")) {
			return "";
		}
		return StringUtil.getFUStr(this.getPkName());
	}

	public String getPkName_L() {
		if (this.getPkName() == null || this.getPkName().equals("")) {
			return "";
		}
		return this.getPkName().toLowerCase();
	}

}

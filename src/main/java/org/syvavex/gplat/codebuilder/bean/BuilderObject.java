/*
 * Serializable record of one table column for the code builder, with its names, data type, Java
 * and JSP types, length limits and several flag strings. Most fields start with non-null defaults.
 * The only computed values are the upper and lower name forms, which getColumn_name_U and
 * getColumn_name_L derive from column_name on each call.
 */
package org.syvavex.gplat.codebuilder.bean;

import java.io.Serializable;

import org.syvavex.base.util.StringUtil;

public class BuilderObject implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Text fields start as the empty string, while max_length, search and the way_jsptype pair
	 * start null.
	 */
	private String table_name = "";
	private String table_cnname = "";
	private String column_name = "";
	private String column_name_U;
	private String column_name_L;
	private String column_cnname = "";
	/**
	 * Flags are strings rather than booleans: is_primarykey N, needcheck Y and nullable N use Y/N,
	 * while qlist F and showlist T use T/F.
	 */
	private String is_primarykey = "N";
	private String data_type = "";
	/**
	 * Java and JSP types fall back to String and text when nothing sets them.
	 */
	private String javatype = "String";
	private String jsptype = "text";
	/**
	 * Lengths are held as numeric strings, and data_length and min_length start at 0.
	 */
	private String data_length = "0";
	private String needcheck = "Y";
	private String nullable = "N";
	private String comments = "";
	private String qlist = "F";
	private String showlist = "T";
	private String min_length = "0";
	private String max_length;
	private String search;
	private String validate = "";
	private String way_jsptype;
	private String way_jsptype_sjy;

	public String getTable_name() {
		return table_name;
	}

	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}

	public String getTable_cnname() {
		return table_cnname;
	}

	public void setTable_cnname(String table_cnname) {
		this.table_cnname = table_cnname;
	}

	public String getColumn_name() {
		return column_name;
	}

	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	public String getColumn_cnname() {
		return column_cnname;
	}

	public void setColumn_cnname(String column_cnname) {
		this.column_cnname = column_cnname;
	}

	public String getIs_primarykey() {
		return is_primarykey;
	}

	public void setIs_primarykey(String is_primarykey) {
		this.is_primarykey = is_primarykey;
	}

	public String getData_type() {
		return data_type;
	}

	public void setData_type(String data_type) {
		this.data_type = data_type;
	}

	public String getJavatype() {
		return javatype;
	}

	public void setJavatype(String javatype) {
		this.javatype = javatype;
	}

	public String getJsptype() {
		return jsptype;
	}

	public void setJsptype(String jsptype) {
		this.jsptype = jsptype;
	}

	public String getData_length() {
		return data_length;
	}

	public void setData_length(String data_length) {
		this.data_length = data_length;
	}

	public String getNeedcheck() {
		return needcheck;
	}

	public void setNeedcheck(String needcheck) {
		this.needcheck = needcheck;
	}

	public String getNullable() {
		return nullable;
	}

	public void setNullable(String nullable) {
		this.nullable = nullable;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getQlist() {
		return qlist;
	}

	public void setQlist(String qlist) {
		this.qlist = qlist;
	}

	/**
	 * Static accessor that returns the serialization id, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getShowlist() {
		return showlist;
	}

	public void setShowlist(String showlist) {
		this.showlist = showlist;
	}

	public String getMin_length() {
		return min_length;
	}

	public void setMin_length(String min_length) {
		this.min_length = min_length;
	}

	public String getMax_length() {
		return max_length;
	}

	public void setMax_length(String max_length) {
		this.max_length = max_length;
	}

	/**
	 * Recomputed from column_name through StringUtil.getFUStr on every call. A null or empty name
	 * gives the empty string, never null.
	 */
	public String getColumn_name_U() {
		if (getColumn_name() != null && !getColumn_name().equals("")) {
			return StringUtil.getFUStr(getColumn_name());
		} else {
			return "";
		}
	}

	/**
	 * Lower-cases the whole name, so USER_NAME becomes user_name. A null or empty name gives the
	 * empty string.
	 */
	public String getColumn_name_L() {
		if (getColumn_name() != null && !getColumn_name().equals("")) {
			return getColumn_name().toLowerCase();
		} else {
			return "";
		}
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	public String getValidate() {
		return validate;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}

	public String getWay_jsptype() {
		return way_jsptype;
	}

	public void setWay_jsptype(String way_jsptype) {
		this.way_jsptype = way_jsptype;
	}

	public String getWay_jsptype_sjy() {
		return way_jsptype_sjy;
	}

	public void setWay_jsptype_sjy(String way_jsptype_sjy) {
		this.way_jsptype_sjy = way_jsptype_sjy;
	}
}

/*
 * Runs named statements for the code builder. Each statement id ends with the database type
 * derived from jdbc.properties, as in "selectTableName_mysql", so one statement set is kept per
 * database. The table and view lists take the database name as their parameter. Column,
 * view-column and primary-key lookups pass a map holding table_name and dbname.
 */
package org.syvavex.gplat.codebuilder.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.codebuilder.bean.BuilderObject;
import org.syvavex.gplat.codebuilder.service.ReadJdbcProperties;
import org.springframework.stereotype.Repository;

/**
 * 代码生成按插Dao层
 * 
 */
@Repository
public class BuilderDao extends AbsDao<BuilderObject> {

	@Override
	public Class<BuilderObject> getEntityClass() {
		return BuilderObject.class;
	}

	/**
	 * Loaded once per DAO, but getDbName and getDbType each go through getDataBaseType, which
	 * rereads the properties resource on every query.
	 */
	ReadJdbcProperties jdbcProperties = new ReadJdbcProperties();

	/**
	 * 得到当前数据库中所有表名目录
	 * 
	 * @return List<BuilderObject>
	 */
	public List<BuilderObject> getTableName() throws Exception {
		System.out.println(getDbName());
		// For mysql and sqlserver the name is cut from the URL; for oracle it is the user name.
		return select("selectTableName_" + getDbType(), getDbName());
	}

	/**
	 * 得到当前数据库中所有视图名目录
	 * 
	 * @return List<BuilderObject>
	 */
	public List<BuilderObject> getViewName() throws Exception {
		return select("selectViewName_" + getDbType(), getDbName());
	}

	public List<BuilderObject> getBuilder(String table_name) throws Exception {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("table_name", table_name);
		paramMap.put("dbname", getDbName());

		return select("selecttableInfo_" + getDbType(), paramMap);
	}

	public List<BuilderObject> getViewBuilder(String view_name)
			throws Exception {
		Map<String, String> paramMap = new HashMap<String, String>();
		// Views use the same table_name key as tables, so their statements share parameter names.
		paramMap.put("table_name", view_name);
		paramMap.put("dbname", getDbName());
		return select("selectviewInfo_" + getDbType(), paramMap);
	}

	public List<BuilderObject> getPk(String table_name) throws Exception {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("table_name", table_name);
		paramMap.put("dbname", getDbName());
		return select("selectPk_" + getDbType(), paramMap);
	}

	public List<String> getSequence() throws Exception {
		return null;
	}

	public String getTableComment(String table_name) throws Exception {
		return null;
	}
	
	public List<String> getTableNames(String table_name)throws Exception {
		return null;
	}

	private String getDbName() {
		// 获得数据库名
		return jdbcProperties.getDataBaseType().get("DbName");
	}

	@Override
	public String getDbType() {
		// Null for a driver that is not one of the three recognised ones, which makes the
		// statement id end in "null".
		return jdbcProperties.getDataBaseType().get("DbType");
	}

}

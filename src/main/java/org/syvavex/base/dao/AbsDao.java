/*
 * Base class for MyBatis-backed DAOs: each statement id is the entity class's fully qualified
 * name, a dot and a key, run through the inherited session template. A paged query first renders
 * the statement's SQL, counts the matching rows with JdbcTemplate using the dialect's count SQL,
 * and stores the total in the PageBean. Only then does it fetch the page by offset and limit.
 * Inserts and updates stamp audit times and the current user on BaseModel entities before writing.
 */
package org.syvavex.base.dao;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.syvavex.base.model.BaseModel;
import org.syvavex.base.mybatis.BaseMyBatisDao;
import org.syvavex.base.mybatis.Dialect;
import org.syvavex.base.mybatis.IbatisSql;
import org.syvavex.base.page.PageBean;
import org.syvavex.base.util.ContextUtil;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 所有的Dao的父类. 定义了一些通用的特性
 */
@SuppressWarnings("unused")
public abstract class AbsDao<E> extends BaseMyBatisDao {

	/**
	 * 定义数据库类型为Oracle
	 */
	public static final String Oracle = "oracle";
	/**
	 * 定义数据库类型为MySql
	 */
	public static final String MySql = "mysql";
	/**
	 * 定义数据库类型为SQLServer
	 */
	public static final String SQLServer = "sqlserver";

	/**
	 * 定义数据库类型为DB2
	 */
	public static final String DB2 = "db2";

	/**
	 * jdbc模板类
	 */

	@Resource(name = "jdbcTemplate")
	protected JdbcTemplate jdbcTemplate;

	/**
	 * getDbType reads jdbc.dbType from these properties and returns null if the key is absent.
	 */
	@Resource
	Properties configproperties;

	/**
	 * Turns a statement's SQL into a row-count query for the paged selects.
	 */
	@Resource
	private Dialect dialect;
	/**
	 * 返回实体类
	 * 
	 * @return 返回parameterType
	 */
	public abstract Class getEntityClass();

	/**
	 * 取出配置文件中的值
	 */
	public String getDbType() {

		return configproperties.getProperty("jdbc.dbType");
	}

	/**
	 * 取出mybatis的命名空间
	 */
	public String getIbatisMapperNamespace() {
		// Mapper namespaces must equal the entity class name, so entity a.b.Foo with key getAll
		// runs statement a.b.Foo.getAll.
		return getEntityClass().getName();
	}

	public E selectOne(String sqlKey, Object params) throws Exception {
		// MyBatis selectOne returns null for no row and throws if more than one row comes back.
		return getSqlSessionTemplate().selectOne(getIbatisMapperNamespace()+"."+sqlKey, params);
	}

	public Object selectOneObject(String sqlKey, Object params) throws Exception {
		return getSqlSessionTemplate().selectOne(getIbatisMapperNamespace()+"."+sqlKey, params);
	}

	public int delete(String sqlKey, Object params) throws Exception {
		return getSqlSessionTemplate().delete(getIbatisMapperNamespace()+"."+sqlKey, params);
	}

	/**
	 * 新增实体类
	 * @param entity
	 * @throws Exception
	 */
	public void insert(E entity) throws Exception {
		// Entities that are not BaseModel are inserted without any audit stamping.
		if(entity instanceof BaseModel){
			BaseModel baseModel = (BaseModel)entity;
			// Two separate Date objects, so creation and update times can differ by a few
			// milliseconds.
			baseModel.setCreatetime(new Date());
			baseModel.setUpdatetime(new Date());
			Long curUserId = ContextUtil.getCurrentUserId();
			// With no current user, the user ids keep whatever values the entity already held.
			if(curUserId!=null){
				baseModel.setCreateUserId(curUserId);
				baseModel.setUpdateUserId(curUserId);
			}
			
		}
		// The mapper must define a statement with the key insert.
		getSqlSessionTemplate().insert(getIbatisMapperNamespace()+".insert", entity);
	}

	public int update(String sqlKey, E entity) throws Exception {
		if(entity instanceof BaseModel){
			BaseModel baseModel = (BaseModel)entity;
			// Only the update audit fields change; creation time and creator stay as they are.
			baseModel.setUpdatetime(new Date());
			Long curUserId = ContextUtil.getCurrentUserId();
			if(curUserId!=null){
				baseModel.setUpdateUserId(curUserId);
			}
		}
		return getSqlSessionTemplate().update(getIbatisMapperNamespace()+"."+sqlKey, entity);
	}
	
	public int updateByObject(String sqlKey, Object obj) throws Exception{
		
		// Unlike update, this writes the object without any audit stamping.
		return getSqlSessionTemplate().update(getIbatisMapperNamespace()+"."+sqlKey, obj);
	}

	public List<E> select(String sqlKey, Object params, PageBean pageBean)
			throws Exception {
		String statementName = getIbatisMapperNamespace()+"."+sqlKey;
		IbatisSql ibatisSql = getIbatisSql(statementName, params);
		log.info(ibatisSql.getSql());
		// The count runs through plain JDBC with the rendered SQL and its parameters; if 53 rows
		// match, the PageBean count becomes 53 before the offset and limit are read.
		int totalCount = jdbcTemplate.queryForInt(
				 dialect.getCountSql(ibatisSql.getSql()),
				 ibatisSql.getParameters());
		pageBean.setCount(totalCount);
		return getSqlSessionTemplate().selectList(statementName, params, pageBean.getOffset(),
				pageBean.getLimit());
	}
	
	public List<E> select(String sqlKey, Object params)
			throws Exception {
		String statementName = getIbatisMapperNamespace()+"."+sqlKey;
		// The SQL is rendered only to be logged; no count query runs on this unpaged path.
		IbatisSql ibatisSql = getIbatisSql(statementName, params);
		log.info(ibatisSql.getSql());

		return getSqlSessionTemplate().selectList(statementName, params);
	}

	@SuppressWarnings("rawtypes")
	public List selectObject(String sqlKey, Object params, PageBean pageBean)
			throws Exception {
		String statementName = getIbatisMapperNamespace()+"."+sqlKey;
		IbatisSql ibatisSql = getIbatisSql(statementName, params);
		log.info(ibatisSql.getSql());
		int totalCount = jdbcTemplate.queryForInt(
				dialect.getCountSql(ibatisSql.getSql()),
				ibatisSql.getParameters());
		pageBean.setCount(totalCount);
		return getSqlSessionTemplate().selectList(statementName, params, pageBean.getOffset(),
				pageBean.getLimit());
	}
	
	@SuppressWarnings("rawtypes")
	public List selectObject(String sqlKey, Object params)
			throws Exception {
		String statementName = getIbatisMapperNamespace()+"."+sqlKey;
		IbatisSql ibatisSql = getIbatisSql(statementName, params);
		log.info(ibatisSql.getSql());
		return getSqlSessionTemplate().selectList(statementName, params);
	}

	public Map<String, Object> easyUIJson(String sqlKey, Object params, PageBean pageBean)
	throws Exception {
		
		String statementName = getIbatisMapperNamespace()+"."+sqlKey;
		IbatisSql ibatisSql = getIbatisSql(statementName, params);
		log.info(ibatisSql.getSql());
		int totalCount = jdbcTemplate.queryForInt(dialect.getCountSql(ibatisSql.getSql()),
				 ibatisSql.getParameters());
		pageBean.setCount(totalCount);
		List<E> list  = getSqlSessionTemplate().selectList(statementName, params, pageBean.getOffset(),
				pageBean.getLimit());
		// A LinkedHashMap keeps total before rows; total is the full match count, not the page
		// size.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("total", pageBean.getCount());
		map.put("rows", list);
		return map;
	}

	public Map<String, Object> easyUIJson(String sqlKey, Object params) throws Exception {
		List<E> list = select(sqlKey, params);
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// Without paging, total is just the number of rows returned, so 7 rows gives a total of 7.
		map.put("total", list.size());
		map.put("rows", list);
		return map;
	}
	/**
	 * 排序
	 *
	 */
	enum SortBy {
		ASC, DESC
	}
}

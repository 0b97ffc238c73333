/*
 * Base for MyBatis DAOs. The injected SqlSessionFactory is wrapped in a SessionTemplate that adds
 * offset/limit selects. getIbatisSql resolves a mapped statement against the given parameters into
 * its final SQL and the ordered values for its placeholders. The template's wrap step boxes
 * collections and arrays the same way MyBatis does, so property lookups match what the statement
 * expects.
 */
package org.syvavex.base.mybatis;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;

/**
 * MyBatis Dao基类
 */
public abstract class BaseMyBatisDao {

	protected Log log = LogFactory.getLog(getClass());

	private SessionTemplate sqlSessionTemplate;

	/**
	 * setSqlSessionFactory must run before any other method; until then the template is null and
	 * getIbatisSql fails.
	 */
	@Resource
	public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
		this.sqlSessionTemplate = new SessionTemplate(sqlSessionFactory);
	}

	public SessionTemplate getSqlSessionTemplate() {
		return sqlSessionTemplate;
	}

	/**
	 * 取得语句绑定参数后的sql及按顺序的参数值
	 */
	public IbatisSql getIbatisSql(String statementName, Object params) {
		Configuration conf = sqlSessionTemplate.getConfiguration();
		MappedStatement ms = conf.getMappedStatement(statementName);
		// Wrapping comes first, so a List argument becomes a map with "collection" and "list" keys
		// and list-style properties in the statement resolve.
		Object param = sqlSessionTemplate.wrap(params);
		BoundSql boundSql = ms.getBoundSql(param);
		List<ParameterMapping> mappings = boundSql.getParameterMappings();
		Object[] values = new Object[mappings.size()];
		MetaObject meta = param == null ? null : conf.newMetaObject(param);
		for (int i = 0; i < values.length; i++) {
			String name = mappings.get(i).getProperty();
			// Each value is resolved in one of three ways. Additional parameters created during
			// binding, such as foreach items, come first. If the parameter is null, or is a simple
			// value with its own type handler such as a Long id, the whole parameter is used.
			// Otherwise the property is read through the MetaObject.
			if (boundSql.hasAdditionalParameter(name)) {
				values[i] = boundSql.getAdditionalParameter(name);
			} else if (param == null || conf.getTypeHandlerRegistry().hasTypeHandler(param.getClass())) {
				values[i] = param;
			} else {
				values[i] = meta.getValue(name);
			}
		}
		return new IbatisSql(boundSql.getSql(), values);
	}

	/**
	 * 支持偏移量分页查询的SqlSessionTemplate
	 */
	public static class SessionTemplate extends SqlSessionTemplate {

		public SessionTemplate(SqlSessionFactory sqlSessionFactory) {
			super(sqlSessionFactory);
		}

		/**
		 * Skips offset rows and returns at most limit rows through RowBounds; for example, offset
		 * 20 and limit 10 give rows 21 to 30.
		 */
		public <E> List<E> selectList(String statement, Object parameter, int offset, int limit) {
			return selectList(statement, parameter, new RowBounds(offset, limit));
		}

		/** 与DefaultSqlSession相同的集合参数包装 */
		Object wrap(Object params) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Any Collection is stored under "collection", and a List is also stored under "list".
			// An array goes under "array". Anything else, including null, passes through
			// unwrapped.
			if (params instanceof Collection) {
				map.put("collection", params);
				if (params instanceof List) {
					map.put("list", params);
				}
			} else if (params != null && params.getClass().isArray()) {
				map.put("array", params);
			} else {
				return params;
			}
			return map;
		}
	}
}

/*
 * Holds a bound SQL string and its placeholder values in order, as built by
 * BaseMyBatisDao.getIbatisSql.
 */
package org.syvavex.base.mybatis;

/**
 * 绑定后的sql及其参数值
 */
public class IbatisSql {

	private String sql;
	private Object[] parameters;

	public IbatisSql(String sql, Object[] parameters) {
		this.sql = sql;
		this.parameters = parameters;
	}

	public String getSql() {
		return sql;
	}

	public Object[] getParameters() {
		return parameters;
	}
}

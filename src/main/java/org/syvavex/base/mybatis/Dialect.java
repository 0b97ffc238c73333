/*
 * Builds a row-count query by wrapping any SELECT as a derived table aliased _count_t.
 */
package org.syvavex.base.mybatis;

/**
 * 数据库方言: 生成统计总数的sql
 */
public class Dialect {

	public String getCountSql(String sql) {
		return "select count(*) from (" + sql + ") _count_t";
	}
}

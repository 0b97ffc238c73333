/*
 * Callback contract: an implementation receives a DataSource, does its JDBC work in execute, and
 * passes any failure up as an exception.
 */
package org.syvavex.base.dao.helper;

import javax.sql.DataSource;

public interface JdbcCommand {
	public void execute(DataSource dataSource) throws Exception;
}

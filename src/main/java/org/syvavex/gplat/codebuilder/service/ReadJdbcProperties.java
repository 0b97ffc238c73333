/*
 * Wraps jdbc.properties. The constructor loads the classpath resource /resources/jdbc.properties,
 * and getters read from that in-memory copy. Setters change one key and write the whole set to
 * src/resources/jdbc.properties, relative to the working directory. getDataBaseType derives the
 * database type and name from a freshly loaded copy, so it reflects the resource rather than this
 * instance's changes.
 */
package org.syvavex.gplat.codebuilder.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ReadJdbcProperties {
	private Properties props = new Properties();

	public ReadJdbcProperties() {
		// If the resource cannot be read, the exception is printed and the instance stays empty,
		// so every getter returns null.
		try (InputStream in = ReadJdbcProperties.class
				.getResourceAsStream("/resources/jdbc.properties")) {
			props.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setProperties(String key, String value)
			throws Exception {
		// An unchanged value returns before writing, so the file is rewritten only when a key is
		// new or its value differs.
		if (props.containsKey(key)) {
			if(value.equals(props.get(key))){
				return;
			}
			props.remove(key);
		}
		props.setProperty(key, value);
		OutputStream fw = new FileOutputStream(new File(
				"src/resources/jdbc.properties"));
		// store writes every key held in memory, not only the changed one, and does not keep the
		// file's earlier comments or order.
		props.store(fw, null);
		fw.close();
	}

	public String getProperties(String key) {
		return props.getProperty(key);
	}

	public String getDriverClassName() {
		return getProperties("jdbc.driverClassName");
	}

	public void setDriverClassName(String driverClassName)
			throws Exception {
		setProperties("jdbc.driverClassName", driverClassName);
	}

	public String getUrl() {
		return getProperties("jdbc.url");
	}

	public void setUrl(String url) throws Exception {
		setProperties("jdbc.url", url);

	}

	public String getUserName() {
		return getProperties("jdbc.username");
	}

	public void setUserName(String username) throws Exception {
		setProperties("jdbc.username", username);

	}

	public String getUserPassword() {
		return getProperties("jdbc.password");
	}

	public void setUserPassword(String password)
			throws Exception {
		setProperties("jdbc.password", password);

	}

	/*
	 * 获得数据库类型与名称
	 */
	public Map<String, String> getDataBaseType() {

		// A new instance rereads the resource, so the result ignores values set on this object.
		ReadJdbcProperties jdbcProperties = new ReadJdbcProperties();
		Map<String, String> map = new HashMap<String, String>();

		if ("com.mysql.jdbc.Driver".equals(jdbcProperties
				.getDriverClassName())) {
			map.put("DbType", "mysql");
			String url = jdbcProperties.getUrl();
			String[] parts = url.split("/");
			String[] dbNameParts = parts[parts.length - 1].split("\\?");
			map.put("DbName", dbNameParts[0]);
		} else if ("oracle.jdbc.driver.OracleDriver"
				.equals(jdbcProperties.getDriverClassName())) {
			map.put("DbType", "oracle");
			// Oracle takes DbName from the user name instead of the URL.
			map.put("DbName", jdbcProperties.getUserName());
		} else if ("com.microsoft.sqlserver.jdbc.SQLServerDriver"
				.equals(jdbcProperties.getDriverClassName())) {
			map.put("DbType", "sqlserver");
			String url = jdbcProperties.getUrl();
			String[] parts = url.split("=");
			map.put("DbName", parts[parts.length - 1]);
		}
		// An unrecognised driver yields an empty map, so DbType and DbName lookups return null.
		return map;

	}
	
	public String getProjectFolder(){
		return getProperties("project.folder");
		
	}
	
	public void setProjectFolder(String projectFolder)
			throws Exception {
		setProperties("project.folder", projectFolder);

	}
	
	public String getJdkFolder(){
		return getProperties("jdk.folder");
		
	}
	
	public void setJdkFolder(String jdkFolder)
			throws Exception {
		setProperties("jdk.folder", jdkFolder);
		
	}
	
	public String getProductionFolder(){
		return getProperties("production.folder");
		
	}
	
	public void setProductionFolder(String productionFolder)
			throws Exception {
		setProperties("production.folder", productionFolder);
		
	}

}

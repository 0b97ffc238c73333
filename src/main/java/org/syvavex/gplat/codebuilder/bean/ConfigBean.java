/*
 * Plain bean holding code-generation settings: the target project folder, plus the database type,
 * name, JDBC URL, user name and password used to connect. It has only getters and setters.
 */
package org.syvavex.gplat.codebuilder.bean;

/**
 * 代码生成的配置(数据库连接、生成目录)
 */
public class ConfigBean {
	private String projectFolder;
	private String dataBaseType;
	private String dataBaseName;
	private String url;
	private String userName;
	private String userPwd;

	public String getProjectFolder() {
		return projectFolder;
	}

	public void setProjectFolder(String projectFolder) {
		this.projectFolder = projectFolder;
	}

	public String getDataBaseType() {
		return dataBaseType;
	}

	public void setDataBaseType(String dataBaseType) {
		this.dataBaseType = dataBaseType;
	}

	public String getDataBaseName() {
		return dataBaseName;
	}

	public void setDataBaseName(String dataBaseName) {
		this.dataBaseName = dataBaseName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
}

/*
 * Holds display details of an uploaded file as plain strings, including size, date, upload percent
 * and state. Each field has a plain getter and setter with no conversion or checks.
 */
package org.syvavex.gplat.upload;

/**
 * 已上传文件信息
 */
public class FilePojo {
	private String fileId;
	private String fileName;
	/**
	 * Size, date and percent are stored as strings, so any formatting or parsing is left to the
	 * code that fills or reads this object.
	 */
	private String fileSize;
	private String fileDate;
	private String percent;
	private String state;

	public String getFileId() {
		return fileId;
	}
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileSize() {
		return fileSize;
	}
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	public String getFileDate() {
		return fileDate;
	}
	public void setFileDate(String fileDate) {
		this.fileDate = fileDate;
	}
	public String getPercent() {
		return percent;
	}
	public void setPercent(String percent) {
		this.percent = percent;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
}

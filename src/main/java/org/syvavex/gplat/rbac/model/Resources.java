/*
 * Resource or menu node in a subsystem's tree. urls is filled only by ResourcesService.selectOne,
 * and checked is set by the query that marks the resources a role already holds.
 */
package org.syvavex.gplat.rbac.model;

import java.util.List;
import java.util.Map;

public class Resources {
	/**
	 * The flag constants are boxed Short values that match the Short flag fields below.
	 */
	public static final Short IS_FOLDER_N = 0;
	public static final Short IS_DISPLAY_IN_MENU_Y = 1;
	public static final Short IS_OPEN_Y = 1;
	private Long resId;
	private String resName;
	private String alias;
	private Integer sn;
	private String icon;
	/**
	 * The synthetic root that ResourcesService returns for parentId 0 has parentId -1.
	 */
	private Long parentId;
	private String defaultUrl;
	/**
	 * The synthetic root sets 1.
	 */
	private Short isFolder;
	private Short isDisplayInMenu;
	private Short isOpen;
	private Long systemId;
	/**
	 * Set by the getChecked query when the role already owns this resource.
	 */
	private Boolean checked;
	/**
	 * addUrls writes each entry with the keys resUrlId, resId, name and url.
	 */
	private List<Map<String, Object>> urls;

	public Long getResId() {
		return resId;
	}
	public void setResId(Long resId) {
		this.resId = resId;
	}
	public String getResName() {
		return resName;
	}
	public void setResName(String resName) {
		this.resName = resName;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public Integer getSn() {
		return sn;
	}
	public void setSn(Integer sn) {
		this.sn = sn;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public String getDefaultUrl() {
		return defaultUrl;
	}
	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}
	public Short getIsFolder() {
		return isFolder;
	}
	public void setIsFolder(Short isFolder) {
		this.isFolder = isFolder;
	}
	public Short getIsDisplayInMenu() {
		return isDisplayInMenu;
	}
	public void setIsDisplayInMenu(Short isDisplayInMenu) {
		this.isDisplayInMenu = isDisplayInMenu;
	}
	public Short getIsOpen() {
		return isOpen;
	}
	public void setIsOpen(Short isOpen) {
		this.isOpen = isOpen;
	}
	public Long getSystemId() {
		return systemId;
	}
	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}
	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean checked) {
		this.checked = checked;
	}
	public List<Map<String, Object>> getUrls() {
		return urls;
	}
	public void setUrls(List<Map<String, Object>> urls) {
		this.urls = urls;
	}
}

/*
 * Desktop column entity with an id, a display name and a content URL; creation, update and paging
 * fields come from BaseModel.
 */
package org.syvavex.gplat.desktop.model;

import org.syvavex.base.model.BaseModel;

/**
 * 桌面栏目
 */
public class DesktopColumn extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Long id;
	private String name;//栏目名称
	private String url;//栏目内容地址

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}

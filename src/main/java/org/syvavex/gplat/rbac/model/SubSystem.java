/*
 * Subsystem record. Its alias is the outer key of SecurityUtil's role cache, and getSysMenu uses
 * systemId to load the subsystem's menu.
 */
package org.syvavex.gplat.rbac.model;

import org.syvavex.base.model.BaseModel;

public class SubSystem extends BaseModel {
	private Long systemId;
	private String sysName;
	/**
	 * A null alias makes SecurityUtil.loadRes skip this subsystem.
	 */
	private String alias;
	private String logo;
	/**
	 * Stored as a Short flag.
	 */
	private Short isActive;
	private String creator;
	/**
	 * This field and the next hold plain strings; this class never parses them as dates.
	 */
	private String createtime_dateBegin_str;
	private String createtime_dateEnd_str;

	public Long getSystemId() {
		return systemId;
	}
	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}
	public String getSysName() {
		return sysName;
	}
	public void setSysName(String sysName) {
		this.sysName = sysName;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public Short getIsActive() {
		return isActive;
	}
	public void setIsActive(Short isActive) {
		this.isActive = isActive;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getCreatetime_dateBegin_str() {
		return createtime_dateBegin_str;
	}
	public void setCreatetime_dateBegin_str(String createtime_dateBegin_str) {
		this.createtime_dateBegin_str = createtime_dateBegin_str;
	}
	public String getCreatetime_dateEnd_str() {
		return createtime_dateEnd_str;
	}
	public void setCreatetime_dateEnd_str(String createtime_dateEnd_str) {
		this.createtime_dateEnd_str = createtime_dateEnd_str;
	}
}

/*
 * Organization dimension; SysOrgService uses its demName as the label of the synthetic root of an
 * organization tree.
 */
package org.syvavex.gplat.rbac.model;

import org.syvavex.base.model.BaseModel;

/**
 * 组织维度
 */
public class Demension extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Long demId;
	private String demName;

	public Long getDemId() {return demId;}
	public void setDemId(Long demId) {this.demId = demId;}
	public String getDemName() {return demName;}
	public void setDemName(String demName) {this.demName = demName;}
}

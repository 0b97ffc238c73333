/*
 * Link between a user and a position, with the user's name and account joined in for display.
 */
package org.syvavex.gplat.rbac.model;

import org.syvavex.base.model.BaseModel;

/**
 * 用户岗位
 */
public class UserPosition extends BaseModel {
	private static final long serialVersionUID = 1L;
	private Long userPosId;
	private Long posId;
	private Long userId;
	/**
	 * Only the value 1 marks the primary position, as the field's comment says.
	 */
	private Integer isPrimary;//1主岗位
	//非表字段
	private String fullname;
	private String account;

	public Long getUserPosId() {return userPosId;}
	public void setUserPosId(Long userPosId) {this.userPosId = userPosId;}
	public Long getPosId() {return posId;}
	public void setPosId(Long posId) {this.posId = posId;}
	public Long getUserId() {return userId;}
	public void setUserId(Long userId) {this.userId = userId;}
	public Integer getIsPrimary() {return isPrimary;}
	public void setIsPrimary(Integer isPrimary) {this.isPrimary = isPrimary;}
	public String getFullname() {return fullname;}
	public void setFullname(String fullname) {this.fullname = fullname;}
	public String getAccount() {return account;}
	public void setAccount(String account) {this.account = account;}
}

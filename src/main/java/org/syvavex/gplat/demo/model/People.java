/*
 * Holds one member record for binding, paging and views. sexString is a display value derived from
 * peopleSex. peopleClub keeps the member's clubs as one comma-separated string, which the
 * controllers split on ','.
 */
package org.syvavex.gplat.demo.model;

import org.syvavex.base.model.BaseModel;
import org.syvavex.base.util.EnumUtil;

/**
 * @Title 会员明细 model
 */
public class People extends BaseModel{
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 0, so a form without an id is treated as a new member. The controllers unbox
	 * this value when comparing it with 0, so it must not be null there.
	 */
	private Long peopleId=0L;		
	private String peopleName;	
	private String peopleSex;
	/**
	 * Because this is an int, the field starts at 0 and cannot hold null.
	 */
	private int peopleAge;
	private String peopleClub;
	private String peoplePhone;
	private String peopleAddress;
	private String peoPhoto;
	private String[] peopleClubs;
	//底座映射model
	private String sexString;
	/**
	 * PeopleController.edit fills this field and pingpu with fixed values for existing members,
	 * and save only prints them.
	 */
	private String shuxing;//有多个属性需要对应没个属性写一个对应关系
	private String pingpu;
	
	public String getShuxing() {
		return shuxing;
	}
	public void setShuxing(String shuxing) {
		this.shuxing = shuxing;
	}
	public String getPingpu() {
		return pingpu;
	}
	public void setPingpu(String pingpu) {
		this.pingpu = pingpu;
	}
	public String getPeoPhoto() {
		return peoPhoto;
	}
	public void setPeoPhoto(String peoPhoto) {
		this.peoPhoto = peoPhoto;
	}
	public Long getPeopleId() {
		return peopleId;
	}
	public void setPeopleId(Long peopleId) {
		this.peopleId = peopleId;
	}
	public String getPeopleName() {
		return peopleName;
	}
	public void setPeopleName(String peopleName) {
		this.peopleName = peopleName;
	}
	public String getPeopleSex() {
		return peopleSex;
	}
	public void setPeopleSex(String peopleSex) {
		this.peopleSex = peopleSex;
	}
	public String getSexString() {
		// As in Club.getGpsString, a non-empty peopleSex makes the getter recompute sexString
		// through EnumUtil, replacing any value that was set. Otherwise the last value set is
		// returned.
		if(getPeopleSex() != null && !"".equals(getPeopleSex())){
			sexString=EnumUtil.getPlatString(getPeopleSex());
		}
		return sexString;
	}
	public void setSexString(String sexString) {
		this.sexString = sexString;
	}
	public String getPeopleClub() {
		return peopleClub;
	}
	public void setPeopleClub(String peopleClub) {
		this.peopleClub = peopleClub;
	}
	public String getPeoplePhone() {
		return peoplePhone;
	}
	public void setPeoplePhone(String peoplePhone) {
		this.peoplePhone = peoplePhone;
	}
	public String getPeopleAddress() {
		return peopleAddress;
	}
	public void setPeopleAddress(String peopleAddress) {
		this.peopleAddress = peopleAddress;
	}
	public int getPeopleAge() {
		return peopleAge;
	}
	public void setPeopleAge(int peopleAge) {
		this.peopleAge = peopleAge;
	}
	public String[] getPeopleClubs() {
		return peopleClubs;
	}
	public void setPeopleClubs(String[] peopleClubs) {
		this.peopleClubs = peopleClubs;
	}
	
}

/*
 * Holds one club record for binding, paging and views. gpsString is a display value derived from
 * clubGps.
 */
package org.syvavex.gplat.demo.model;

import org.syvavex.base.model.BaseModel;
import org.syvavex.base.util.EnumUtil;

/**
 * @Title 社团明细 model
 */
public class Club extends BaseModel{
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 0, so a form without an id is treated as a new club by the controllers.
	 */
	private Long clubId=0L;		
	private String clubName;	
	private String clubGps;
	private String clubDate;
	//底座映射model
	private String gpsString;
	
	public Long getClubId() {
		return clubId;
	}
	public void setClubId(Long clubId) {
		this.clubId = clubId;
	}
	public String getClubName() {
		return clubName;
	}
	public void setClubName(String clubName) {
		this.clubName = clubName;
	}
	public String getClubGps() {
		return clubGps;
	}
	public void setClubGps(String clubGps) {
		this.clubGps = clubGps;
	}
	public String getGpsString() {
		// When clubGps is non-empty, the getter recomputes gpsString through EnumUtil and
		// overwrites any value that was set. Otherwise it returns the last value set, which may be
		// null.
		if(getClubGps() != null && !"".equals(getClubGps())){
			gpsString=EnumUtil.getPlatString(getClubGps());
		}
		return gpsString;
	}
	public void setGpsString(String gpsString) {
		this.gpsString = gpsString;
	}
	public String getClubDate() {
		return clubDate;
	}
	public void setClubDate(String clubDate) {
		this.clubDate = clubDate;
	}
	
	
	
}

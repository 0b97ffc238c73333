/*
 * Type key record with an id, a key, a name, a type code and a sort number.
 * SysTypeKeyDao.updateSequence changes the sort number by type id. Unlike most entities here it
 * does not extend BaseModel.
 */
package org.syvavex.gplat.misc.model;

public class SysTypeKey {
	private Long typeId;
	private String typeKey;
	private String typeName;
	private Integer type;
	private Integer sn;

	public Long getTypeId() {
		return typeId;
	}
	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}
	public String getTypeKey() {
		return typeKey;
	}
	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Integer getSn() {
		return sn;
	}
	public void setSn(Integer sn) {
		this.sn = sn;
	}
}

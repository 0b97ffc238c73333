/*
 * Dictionary item entity. Each item belongs to a type and may have a parent item, and it records a
 * key, a display name, a node path, a sort number and a display type. It does not extend
 * BaseModel.
 */
package org.syvavex.gplat.misc.model;

/**
 * 数据字典项, type:0平铺 1树形
 */
public class Dictionary {
	/**
	 * Starts at 0 rather than null, so a new item has a non-null id before one is assigned.
	 */
	private Long dicId = 0L;
	private Long typeId;
	private Long parentId;
	private String itemKey;
	private String itemName;
	/**
	 * Dot-separated chain of ids ending in a dot, such as "3.7.12."; DictionaryService.move
	 * rewrites it and delByDicId deletes by it.
	 */
	private String nodePath;
	private Long sn;
	private Integer type;

	public Long getDicId() {
		return dicId;
	}
	public void setDicId(Long dicId) {
		this.dicId = dicId;
	}
	public Long getTypeId() {
		return typeId;
	}
	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}
	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public String getItemKey() {
		return itemKey;
	}
	public void setItemKey(String itemKey) {
		this.itemKey = itemKey;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getNodePath() {
		return nodePath;
	}
	public void setNodePath(String nodePath) {
		this.nodePath = nodePath;
	}
	public Long getSn() {
		return sn;
	}
	public void setSn(Long sn) {
		this.sn = sn;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
}

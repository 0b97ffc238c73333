/*
 * Category entity arranged as a tree. The parent id, node path, depth and leaf flag place a node,
 * catKey and nodeKey identify it, sn orders siblings, and type selects flat or tree form.
 * DictionaryService loads it by typeId and uses its typeName and type for a synthetic root item.
 * It does not extend BaseModel.
 */
package org.syvavex.gplat.misc.model;

/**
 * 总分类, type:0平铺 1树形
 */
public class GlobalType {
	/**
	 * Defaults to 0 rather than null.
	 */
	private Long typeId = 0L;
	private String typeName;
	private String nodePath;
	private Long depth;
	private Long parentId;
	private String catKey;
	private String nodeKey;
	private Long sn;
	private Long userId;
	private Integer type;
	private Integer isLeaf;

	public Long getTypeId() {
		return typeId;
	}
	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getNodePath() {
		return nodePath;
	}
	public void setNodePath(String nodePath) {
		this.nodePath = nodePath;
	}
	public Long getDepth() {
		return depth;
	}
	public void setDepth(Long depth) {
		this.depth = depth;
	}
	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public String getCatKey() {
		return catKey;
	}
	public void setCatKey(String catKey) {
		this.catKey = catKey;
	}
	public String getNodeKey() {
		return nodeKey;
	}
	public void setNodeKey(String nodeKey) {
		this.nodeKey = nodeKey;
	}
	public Long getSn() {
		return sn;
	}
	public void setSn(Long sn) {
		this.sn = sn;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Integer getIsLeaf() {
		return isLeaf;
	}
	public void setIsLeaf(Integer isLeaf) {
		this.isLeaf = isLeaf;
	}
}

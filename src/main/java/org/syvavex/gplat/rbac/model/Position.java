/*
 * Position tree node. nodePath carries the ancestry: PositionService builds a root with posId 0
 * and path "0.", and deletes a whole subtree through this path.
 */
package org.syvavex.gplat.rbac.model;

import java.io.Serializable;

/**
 * 岗位
 */
public class Position implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long posId;
	private String posName;
	private Long parentId;
	/**
	 * The synthetic root has depth 0.
	 */
	private Integer depth;
	private String nodePath;
	/**
	 * Integer flag; the synthetic root sets 0.
	 */
	private Integer isLeaf;

	public Long getPosId() {return posId;}
	public void setPosId(Long posId) {this.posId = posId;}
	public String getPosName() {return posName;}
	public void setPosName(String posName) {this.posName = posName;}
	public Long getParentId() {return parentId;}
	public void setParentId(Long parentId) {this.parentId = parentId;}
	public Integer getDepth() {return depth;}
	public void setDepth(Integer depth) {this.depth = depth;}
	public String getNodePath() {return nodePath;}
	public void setNodePath(String nodePath) {this.nodePath = nodePath;}
	public Integer getIsLeaf() {return isLeaf;}
	public void setIsLeaf(Integer isLeaf) {this.isLeaf = isLeaf;}
}

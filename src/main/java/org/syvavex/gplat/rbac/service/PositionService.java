/*
 * Service for the position tree. It supplies a synthetic root for parentId 0 and deletes whole
 * subtrees by nodePath.
 */
package org.syvavex.gplat.rbac.service;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.rbac.dao.PositionDao;
import org.syvavex.gplat.rbac.model.Position;
import org.springframework.stereotype.Service;

/**
 * 岗位服务
 */
@Service
public class PositionService extends AbsService<Position> {
	@Resource
	private PositionDao dao;

	@Override
	protected AbsDao<Position> getEntityDao() {
		return dao;
	}

	/** 取上级岗位, parentId为0时返回根节点 */
	public Position getParentPositionByParentId(long parentId) throws Exception {
		// A nonzero id goes to the database; 0 yields a fresh root object whose posId 0 and path
		// "0." give the prefix for top-level positions.
		if (parentId != 0) return selectOne(parentId);
		Position root = new Position();
		root.setPosId(0L);
		root.setParentId(-1L);
		root.setPosName("岗位");
		root.setDepth(0);
		root.setNodePath("0.");
		root.setIsLeaf(0);
		return root;
	}

	/** 删除岗位及其下级岗位和岗位人员 */
	public void delById(long posId) throws Exception {
		Position p = selectOne(posId);
		// An unknown posId deletes nothing. Otherwise the node's path is passed to delByPath,
		// which the Javadoc describes as removing the subtree and its staff.
		if (p != null) dao.delete("delByPath", p.getNodePath());
	}
}

/*
 * Repository for Position records on top of AbsDao, adding one lookup keyed by user ID.
 */
package org.syvavex.gplat.rbac.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.Position;
import org.springframework.stereotype.Repository;

@Repository
public class PositionDao extends AbsDao<Position>{
	
	@Override
	public Class<Position> getEntityClass() {
		return Position.class;
	}
	
	/**
	 * 获取直属领导的岗位。
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public Position getDirectStartUserPos(Long userId) throws Exception{
		// The user ID is passed unchanged as the sole parameter of the getDirectStartUserPos
		// statement.
		return selectOne("getDirectStartUserPos", userId);
	}

}

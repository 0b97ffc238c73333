/*
 * Repository for UserPosition records that adds two lookups by user ID: every position assignment
 * as a list, or the main one as a single record.
 */
package org.syvavex.gplat.rbac.dao;

import java.util.List;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.UserPosition;
import org.springframework.stereotype.Repository;

@Repository
public class UserPositionDao extends AbsDao<UserPosition>{
	@Override
	public Class<UserPosition> getEntityClass() {
		return UserPosition.class;
	}
	
	/**
	 * Returns every assignment row that the getByUserId statement matches for this user.
	 */
	public List<UserPosition> getByUserId(Long userId) throws Exception{
		return this.select("getByUserId", userId);
	}
	
	/**
	 * 取用户主岗
	 * @param userId
	 * @return
	 * @throws Exception 
	 */
	public UserPosition getMainPositionByUserId(Long userId) throws Exception{
		return this.selectOne("getMainPositionByUserId", userId);
	}

}

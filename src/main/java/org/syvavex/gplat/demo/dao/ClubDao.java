/*
 * Binds the generic AbsDao base to Club; getEntityClass gives the base class its entity type.
 */
package org.syvavex.gplat.demo.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.demo.model.Club;
import org.springframework.stereotype.Repository;

/**
 * @Title 社团管理 Dao
 */
@Repository
public class ClubDao extends AbsDao<Club>{

	@Override
	public Class<Club> getEntityClass() {
		return Club.class;
	}
	

}

/*
 * Binds the generic AbsDao base to People; getEntityClass gives the base class its entity type.
 */
package org.syvavex.gplat.demo.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.demo.model.People;
import org.springframework.stereotype.Repository;

/**
 * @Title 会员管理 Dao
 */
@Repository
public class PeopleDao extends AbsDao<People>{

	@Override
	public Class<People> getEntityClass() {
		return People.class;
	}
	

}

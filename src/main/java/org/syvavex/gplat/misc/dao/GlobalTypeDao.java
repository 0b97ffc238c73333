/*
 * Repository for GlobalType entities; it only names the entity class and inherits all queries from
 * its base.
 */
package org.syvavex.gplat.misc.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.misc.model.GlobalType;
import org.springframework.stereotype.Repository;

@Repository
public class GlobalTypeDao extends AbsDao<GlobalType> {

	@Override
	public Class<GlobalType> getEntityClass() {
		return GlobalType.class;
	}
}

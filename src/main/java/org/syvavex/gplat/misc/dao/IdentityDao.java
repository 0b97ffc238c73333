/*
 * Repository for Identity entities; it only names the entity class and inherits all queries from
 * its base.
 */
package org.syvavex.gplat.misc.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.misc.model.Identity;
import org.springframework.stereotype.Repository;

@Repository
public class IdentityDao extends AbsDao<Identity> {

	@Override
	public Class<Identity> getEntityClass() {
		return Identity.class;
	}
}

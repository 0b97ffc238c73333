/*
 * Repository that binds AbsDao to the RoleResources entity by returning its class.
 */
package org.syvavex.gplat.rbac.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.RoleResources;
import org.springframework.stereotype.Repository;

@Repository
public class RoleResourcesDao extends AbsDao<RoleResources> {
	@Override
	public Class<RoleResources> getEntityClass() {
		return RoleResources.class;
	}
}

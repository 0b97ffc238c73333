/*
 * Repository that binds AbsDao to the Resources entity by returning its class.
 */
package org.syvavex.gplat.rbac.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.Resources;
import org.springframework.stereotype.Repository;

@Repository
public class ResourcesDao extends AbsDao<Resources> {
	@Override
	public Class<Resources> getEntityClass() {
		return Resources.class;
	}
}

/*
 * Repository for Demension records, built entirely on inherited AbsDao operations; it only
 * supplies the entity class.
 */
package org.syvavex.gplat.rbac.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.Demension;
import org.springframework.stereotype.Repository;

/**
 * 查询分类信息的Dao实现类。
 **/
@Repository
public class DemensionDao extends AbsDao<Demension> {

	@Override
	public Class<Demension> getEntityClass() {
		return Demension.class;
	}
}

/*
 * Repository for Dictionary entities; it only names the entity class and inherits all queries from
 * its base.
 */
package org.syvavex.gplat.misc.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.misc.model.Dictionary;
import org.springframework.stereotype.Repository;

@Repository
public class DictionaryDao extends AbsDao<Dictionary> {

	@Override
	public Class<Dictionary> getEntityClass() {
		return Dictionary.class;
	}
}

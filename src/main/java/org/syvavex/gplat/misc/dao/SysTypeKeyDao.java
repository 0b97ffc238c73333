/*
 * Repository for SysTypeKey entities that adds a sort-number update. The type id and the new
 * number go into a map under "typeId" and "sn", and the map is passed to the "updateSequence"
 * statement.
 */
package org.syvavex.gplat.misc.dao;

import java.util.HashMap;
import java.util.Map;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.misc.model.SysTypeKey;
import org.springframework.stereotype.Repository;

@Repository
public class SysTypeKeyDao extends AbsDao<SysTypeKey> {

	@Override
	public Class<SysTypeKey> getEntityClass() {
		return SysTypeKey.class;
	}

	public void updateSequence(Long typeId, int sn) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("typeId", typeId);
		params.put("sn", sn);
		updateByObject("updateSequence", params);
	}
}

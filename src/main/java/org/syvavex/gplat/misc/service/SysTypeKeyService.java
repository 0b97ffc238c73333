/*
 * Service for type keys. Every key is lowercased before it reaches a query, so a null key throws
 * NullPointerException. Display order is stored from each id's position in a submitted array.
 */
package org.syvavex.gplat.misc.service;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.misc.dao.SysTypeKeyDao;
import org.syvavex.gplat.misc.model.SysTypeKey;
import org.springframework.stereotype.Service;

@Service
public class SysTypeKeyService extends AbsService<SysTypeKey> {
	@Resource
	private SysTypeKeyDao dao;

	@Override
	protected AbsDao<SysTypeKey> getEntityDao() {
		return dao;
	}

	public SysTypeKey getByKey(String key) throws Exception {
		key = key.toLowerCase();
		return dao.selectOne("getByKey", key);
	}

	public boolean isExistKey(String typeKey) throws Exception {
		typeKey = typeKey.toLowerCase();
		// Any count above zero means the key exists; a null count throws on unboxing.
		Integer count = (Integer) dao.selectOneObject("isExistKey", typeKey);
		if (count > 0) {
			return true;
		}
		return false;
	}

	public boolean isKeyExistForUpdate(String typeKey, Long typeId)
			throws Exception {
		typeKey = typeKey.toLowerCase();
		// The typeId goes to the query alongside the lowercased key.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("typeKey", typeKey);
		params.put("typeId", typeId);
		Integer count = (Integer) dao.selectOneObject("isKeyExistForUpdate",
				params);
		if (count > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Sequence equals array index: for ids [7, 3], id 7 gets 0 and id 3 gets 1. Each id is a
	 * separate updateSequence call, so a failure midway leaves the earlier calls already issued.
	 */
	public void saveSequence(Long[] aryTypeId) throws Exception {
		for (int i = 0; i < aryTypeId.length; ++i)
			this.dao.updateSequence(aryTypeId[i], i);
	}
}

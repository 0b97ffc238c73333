/*
 * Service for Identity rows that adds a delete returning a status code and alias lookups for the
 * add and edit forms.
 */
package org.syvavex.gplat.misc.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.misc.dao.IdentityDao;
import org.syvavex.gplat.misc.model.Identity;
import org.springframework.stereotype.Service;

@Service
public class IdentityService extends AbsService<Identity> {
	@Resource
	private IdentityDao dao;

	@Override
	protected AbsDao<Identity> getEntityDao() {
		return dao;
	}

	/**
	 * Returns 1 when delById completes and 0 when it throws; the exception itself is discarded.
	 */
	public int delIdentity(String ids) {
		try {
			delById(ids);
			return 1;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Returns the matching rows rather than a boolean, so callers test whether the list is empty;
	 * the add variant passes a null id.
	 */
	public List<Identity> isAliasExistedForUpd(String alias, Long id) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("alias", alias);
		params.put("id", id);
		return dao.select("getByAlias", params);
	}

	public List<Identity> isAliasExistedForAdd(String alias) throws Exception {
		return isAliasExistedForUpd(alias, null);
	}
}

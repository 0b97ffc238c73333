/*
 * Handles organisation dimensions on top of AbsService with the injected DemensionDao: it deletes
 * by an id string and tests whether a name is free by counting matches through the DAO's
 * countByName statement. Both availability checks share one path, with the new-record check
 * passing a null id.
 */
package org.syvavex.gplat.rbac.service;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.rbac.dao.DemensionDao;
import org.syvavex.gplat.rbac.model.Demension;
import org.springframework.stereotype.Service;

/**
 * 组织维度服务
 */
@Service
public class DemensionService extends AbsService<Demension> {
	@Resource
	private DemensionDao dao;

	@Override
	protected AbsDao<Demension> getEntityDao() {
		return dao;
	}

	public int delDemension(String demIds) throws Exception {
		delById(demIds);
		// Returns 1 whenever delById completes; a failure propagates as an exception instead.
		return 1;
	}

	/** 新增时名称可用返回true */
	public boolean getNotExists(String demName) throws Exception {
		return getNotExistsForUpd(demName, null);
	}

	/** 修改时名称可用(不计自身)返回true */
	public boolean getNotExistsForUpd(String demName, Long demId) throws Exception {
		Demension d = new Demension();
		d.setDemName(demName);
		d.setDemId(demId);
		return ((Integer) dao.selectOneObject("countByName", d)) == 0;
	}
}

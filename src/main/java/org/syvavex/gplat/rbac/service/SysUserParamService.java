/*
 * Exposes the generic AbsService operations for SysUserParam records by handing the injected
 * SysUserParamDao to the base class and adds nothing of its own.
 */
package org.syvavex.gplat.rbac.service;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.rbac.dao.SysUserParamDao;
import org.syvavex.gplat.rbac.model.SysUserParam;
import org.springframework.stereotype.Service;

@Service
public class SysUserParamService extends AbsService<SysUserParam> {
	@Resource
	private SysUserParamDao dao;

	@Override
	protected AbsDao<SysUserParam> getEntityDao() {
		return dao;
	}
}

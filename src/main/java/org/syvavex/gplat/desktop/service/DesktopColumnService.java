/*
 * Service for desktop columns over DesktopColumnDao. It inherits its CRUD from AbsService and adds
 * getByName, which runs the named getByName statement and returns a single column for the given
 * name.
 */
package org.syvavex.gplat.desktop.service;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.desktop.dao.DesktopColumnDao;
import org.syvavex.gplat.desktop.model.DesktopColumn;
import org.springframework.stereotype.Service;

@Service
public class DesktopColumnService extends AbsService<DesktopColumn>{

	@Resource
	private DesktopColumnDao dao;
	
	@Override
	protected AbsDao<DesktopColumn> getEntityDao() {
		return dao;
	}
	
	public DesktopColumn getByName(String name) throws Exception{
		return dao.selectOne("getByName", name);
	}

}

/*
 * DAO for desktop columns; getEntityClass tells the AbsDao base which entity class it works with.
 */
package org.syvavex.gplat.desktop.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.desktop.model.DesktopColumn;
import org.springframework.stereotype.Repository;

@Repository
public class DesktopColumnDao extends AbsDao<DesktopColumn>{

	@Override
	public Class getEntityClass() {
		return DesktopColumn.class;
	}
}

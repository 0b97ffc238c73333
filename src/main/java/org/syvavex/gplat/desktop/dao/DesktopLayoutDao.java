/*
 * DAO for desktop layouts; getEntityClass tells the AbsDao base which entity class it works with.
 */
package org.syvavex.gplat.desktop.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.desktop.model.DesktopLayout;
import org.springframework.stereotype.Repository;

@Repository
public class DesktopLayoutDao extends AbsDao<DesktopLayout>{

	@Override
	public Class getEntityClass() {
		return DesktopLayout.class;
	}
	
}

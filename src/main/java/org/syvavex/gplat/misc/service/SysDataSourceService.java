/*
 * Service for stored data source definitions. It offers inherited persistence through the injected
 * DAO, an alias count and a lookup by alias. It also has a connection test that loads the driver
 * class, opens a connection and closes it at once, then reports the outcome as a one-element list.
 */
package org.syvavex.gplat.misc.service;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.misc.dao.SysDataSourceDao;
import org.syvavex.gplat.misc.model.SysDataSource;
import org.springframework.stereotype.Service;

@Service
public class SysDataSourceService extends AbsService<SysDataSource> {
	
	@Resource
	private SysDataSourceDao sysDataSourceDao;
	
	@Override
	protected AbsDao<SysDataSource> getEntityDao() {
		return sysDataSourceDao;
	}

	/**
	 * Any exception from delById becomes a 0 result and is not propagated; 1 only means the call
	 * returned normally. The whole ids string is passed to delById as a single argument.
	 */
	public int delByIds(String ids) {
		try{
			delById(ids);
			return 1;
		}catch(Exception ex){
			return 0;
		}
	}

	public int isAliasExisted(String alias) throws Exception {
		// The cast unboxes to int, so a null query result throws NullPointerException.
		return (Integer) sysDataSourceDao.selectOneObject("isAliasExisted", alias);
	}

	public List<Map<String, Object>> testConnectById(Long id) throws Exception {
		return testConnectByForm(selectOne(id));
	}

	/**
	 * Only ClassNotFoundException and SQLException are caught and reported in the map under
	 * success and msg; other errors, such as a null sysDataSource, propagate.
	 */
	public List<Map<String, Object>> testConnectByForm(SysDataSource sysDataSource) {
		List result = new ArrayList();

		Map connectResult = new HashMap();
		connectResult.put("name", sysDataSource.getName());
		try
		{
			Class.forName(sysDataSource.getDriverName());
			DriverManager.getConnection(sysDataSource.getUrl(), sysDataSource.getUserName(), sysDataSource.getPassword()).close();
			connectResult.put("success", true);
		}
		catch (ClassNotFoundException e)
		{
			connectResult.put("msg", "ClassNotFoundException: " + sysDataSource.getDriverName());
			connectResult.put("success", false);
		} catch (SQLException e) {
			connectResult.put("msg", e.getMessage());
			connectResult.put("success", false);
		}
		result.add(connectResult);
		return result;
	}

	public SysDataSource getByAlias(String alias) throws Exception
	{
		return sysDataSourceDao.getByAlias(alias);
	}
}

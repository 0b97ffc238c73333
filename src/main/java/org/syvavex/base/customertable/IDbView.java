package org.syvavex.base.customertable;

import java.sql.SQLException;
import java.util.List;

import org.syvavex.base.page.PageBean;
import org.syvavex.gplat.misc.model.SysDataSource;

/**
 * 数据库视图操作类
 *
 */
public interface IDbView {
	/**
	 * 动态切换数据源
	 * 
	 * @param datasource
	 * @throws Exception
	 */
	void setDataSource(SysDataSource datasource) throws Exception;

	/**
	 * 创建或替换视图
	 * 
	 * @param viewName
	 * @param viewSql
	 */
	public void createOrRep(String viewName, String viewSql) throws Exception;

	/**
	 * 获取视图名
	 * 
	 * @param viewName
	 * @return
	 * @throws SQLException
	 */
	public List<String> getViews(String viewName) throws SQLException;

	/**
	 * 获取分页数据库视图
	 * 
	 * @param viewName
	 *            视图名模糊语句
	 * @param pageBean
	 *            分页信息
	 * @return 列表
	 * @throws SQLException
	 */
	public List<String> getViews(String viewName, PageBean pageBean)
			throws SQLException, Exception;

	/**
	 * 根据视图名获取数据库模型
	 * 
	 * @param viewName
	 *            数据库视图名
	 * @return 数据库模型
	 * @throws SQLException
	 */
	public TableModel getModelByViewName(String viewName) throws SQLException;

	/**
	 * 根据视图名获取数据库模型
	 * 
	 * @param viewName
	 *            视图名模糊语句
	 * @param pageBean
	 *            分页信息
	 * @return List<TableModel>
	 * @throws Exception
	 */
	public List<TableModel> getViewsByName(String viewName, PageBean pageBean)
			throws Exception;
}

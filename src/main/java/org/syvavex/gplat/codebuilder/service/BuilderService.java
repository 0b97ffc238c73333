/*
 * Sits between the controller and BuilderDao: it upper-cases table and view names, flags
 * primary-key columns on Oracle, and drives code generation. creatCode copies the module, bean
 * name, table name, Chinese name and chosen columns into a TableBean. It passes that with the
 * build type to CodeBuilder and treats scope as a cumulative level deciding how many artifacts are
 * produced.
 */
package org.syvavex.gplat.codebuilder.service;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.codebuilder.bean.BuilderBean;
import org.syvavex.gplat.codebuilder.bean.BuilderObject;
import org.syvavex.gplat.codebuilder.bean.CodeBuilder;
import org.syvavex.gplat.codebuilder.bean.TableBean;
import org.syvavex.gplat.codebuilder.dao.BuilderDao;
import org.springframework.stereotype.Service;

/**
 * 代码生成按插Service层
 * 
 */
@Service
public class BuilderService extends AbsService<BuilderObject> {

	@Resource
	private BuilderDao builderDaoImpl;

	@Override
	protected AbsDao<BuilderObject> getEntityDao() {
		return builderDaoImpl;
	}

	/**
	 * 得到表名列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<BuilderObject> getTableList() throws Exception {
		List<BuilderObject> result = builderDaoImpl.getTableName();
		for (BuilderObject builderObject : result) {
			// Names are upper-cased in place on the objects the DAO returned, so callers see them
			// in upper case.
			builderObject.setTable_name(builderObject.getTable_name()
					.toUpperCase());
		}
		return result;
	}

	public List<BuilderObject> getViewList() throws Exception {
		List<BuilderObject> result = builderDaoImpl.getViewName();
		for (BuilderObject builderObject : result) {
			builderObject.setTable_name(builderObject.getTable_name()
					.toUpperCase());
		}
		return result;
	}

	/**
	 * 得到指定表名下的列表
	 * 
	 * @return
	 */
	public List<BuilderObject> getColumnList(String table_name)
			throws Exception {
		List<BuilderObject> builderList = builderDaoImpl.getBuilder(table_name);
		ReadJdbcProperties jdbcProperties = new ReadJdbcProperties();
		// A new ReadJdbcProperties rereads the resource; only Oracle gets the separate primary-key
		// query, and other databases return the column rows as the DAO built them.
		if (jdbcProperties.getDataBaseType().get("DbType").equals("oracle")) {
			List<BuilderObject> PkList = builderDaoImpl.getPk(table_name);
			// Each key column is matched by exact, case-sensitive column name against every column
			// row and flagged "Y"; unmatched rows keep whatever is_primarykey the query set.
			for (BuilderObject pk : PkList) {
				String column_name = pk.getColumn_name();
				for (BuilderObject obj : builderList) {
					if (column_name.equals(obj.getColumn_name())) {
						obj.setIs_primarykey("Y");
					}
				}
			}
			return builderList;
		} else {
			return builderList;
		}
	}

	/**
	 * 得到指定视图下的缀列表
	 * 
	 * @return
	 */
	public List<BuilderObject> getViewColumnList(String view_name)
			throws Exception {
		// View columns get no primary-key pass on any database.
		return builderDaoImpl
				.getViewBuilder(view_name);
	}

	/**
	 * 得到序列名集合
	 * 
	 * @return List<String>
	 */
	public List<String> getSequenceList() throws Exception {
		return builderDaoImpl.getSequence();
	}

	public void creatCode(BuilderBean bean, List<BuilderObject> listBuilderObject)
			throws Exception {
		TableBean table = new TableBean();// 实体
		table.setModule(bean.getModule());// 设置包名
		table.setJavaBeanName(bean.getJavaBeanName());// 设置bean名称
		table.setTableName(bean.getTableName());// 设置表名
		table.setTableChineseName(bean.getTableChineseName());// 设置表名中文名称
		table.setBuilderObject(listBuilderObject);// 设置当前表下所有字段信息

		CodeBuilder codeBuilder = new CodeBuilder(table, bean.getBuildType());
		System.out.println("start....");
		// Each level includes all lower ones: scope 3 produces the bean, its extension, MyBatis
		// XML and DAO; 6 or more adds service, controller and both pages; 0 or less produces
		// nothing.
		int scope = bean.getScope();
		if (scope > 0) {
			System.out.println("creat bean.....");
			codeBuilder.beanCreateCode();// 生成Java实体bean
			codeBuilder.beanExtendsCreateCode();// 生成Java实体bean 的扩展
		}
		if (scope > 1) {
			System.out.println("creat myBatis.....");
			codeBuilder.myBatisXMLCreateCode();// 生成MyBatis XML
		}
		if (scope > 2) {
			System.out.println("creat dao.....");
			codeBuilder.daoCreateCode();// 生成Java Dao接口
		}
		if (scope > 3) {
			System.out.println("creat service.....");
			codeBuilder.serviceCreateCode();// 生成Java Service接口
		}
		if (scope > 4) {
			System.out.println("creat controller.....");
			codeBuilder.controllerCreateCode();// 生成Java控制器接口
		}
		if (scope > 5) {
			System.out.println("creat page.....");
			codeBuilder.listJspCreateCode();// 生成查询页面JS和JSP页面
			codeBuilder.editJspCreateCode();// 生成编辑页面JS和JSP页面
		}
		System.out.println("end....");

	}
}

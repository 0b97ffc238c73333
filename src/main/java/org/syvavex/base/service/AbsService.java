/*
 * Generic base for entity services: each call forwards to the DAO that a subclass supplies through
 * getEntityDao, naming the mapped statement to run ("select", "update", "delById", "selectOne").
 * Subclasses only provide the DAO, and every method dereferences it, so it must not be null. Plain
 * lists, paged lists and the easyUI grid data all reuse the same "select" statement.
 */
package org.syvavex.base.service;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.page.PageBean;
import org.syvavex.base.web.util.RequestUtil;

/**
* 功能描述: service抽象类
*/
public abstract class AbsService<E> {

	protected Log log = LogFactory.getLog(AbsService.class);

	/**
	 * Called on every operation rather than cached, so a subclass may return an injected DAO
	 * field.
	 */
	protected abstract AbsDao<E> getEntityDao();

	public void insert(E entity) throws Exception {
		this.getEntityDao().insert(entity);
	}

	/*删除,id集合*/
	public void delById(String ids) throws Exception {
		// RequestUtil turns the id string into Long values, and the whole array goes to a single
		// delById call.
		Long[] idAry = RequestUtil.getLongAryByStr(ids);
		this.getEntityDao().delete("delById", idAry);
	}

	public void update(E entity) throws Exception {
		this.getEntityDao().update("update", entity);
	}

	public E selectOne(Long id) throws Exception {
		return this.getEntityDao().selectOne("selectOne", id);
	}

	public List<E> select(E entity) throws Exception{
		return this.getEntityDao().select("select", entity);
	}

	/**
	 * Same statement as select; the PageBean is passed on for the DAO to limit the result.
	 */
	public List<E> getList(E entity, PageBean pageBean) throws Exception{
		return this.getEntityDao().select("select", entity, pageBean);
	}

	/*获取easyUI使用的json*/
	public Map<String, Object> easyUIJson(Object params, PageBean pageBean) throws Exception{
		// Unlike getList, params need not be an entity, and the DAO returns the grid data as a
		// map.
		return this.getEntityDao().easyUIJson("select", params,pageBean);
	}

	/*获取easyUI使用的json*/
	public Map<String, Object> easyUIJson(Object params) throws Exception{
		return this.getEntityDao().easyUIJson("select", params);
	}
}

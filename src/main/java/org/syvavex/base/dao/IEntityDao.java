/*
 * Generic entity DAO contract: each operation names its statement by a key, and select is offered
 * with or without PageBean paging.
 */
package org.syvavex.base.dao;

import java.util.List;

import org.syvavex.base.page.PageBean;

public interface IEntityDao<E> {
	
	public E selectOne(String sqlKey,Object params);
	
	public int delete(String sqlKey,Object params);
	
	public void insert(E entity);
	
	public int update(String sqlKey,E entity);
	
	public List<E> select(String sqlKey,Object params,PageBean pageBean);
	
	public List<E> select(String sqlKey,Object params);
}

/*
 * Repository for SysUserParam records that adds deletion of all parameters belonging to one user.
 */
package org.syvavex.gplat.rbac.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.SysUserParam;
import org.springframework.stereotype.Repository;

/**
 * 用户自定义参数操作类。
 *
 **/
@Repository
public class SysUserParamDao extends AbsDao<SysUserParam>{
	@Override
	public Class getEntityClass() {
		return SysUserParam.class;
	}

	/**
	 * 根据用户Id删除用户参数
	 * @param userId
	 * @return
	 */
	public int delByUserId(long userId){
		// Runs the delByUserId statement in this entity's mapper namespace directly on the SQL
		// session and returns the number of rows deleted.
		return this.getSqlSessionTemplate().delete(this.getIbatisMapperNamespace() + ".delByUserId",userId);
	}
}

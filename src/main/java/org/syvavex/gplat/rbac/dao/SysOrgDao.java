package org.syvavex.gplat.rbac.dao;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.SysOrg;
import org.springframework.stereotype.Repository;

/**
 * 组织数据操作类。
 **/
@Repository
public class SysOrgDao extends AbsDao<SysOrg>{
	
	@Override
	public Class getEntityClass() {
		return SysOrg.class;
	}
	
	/**
	 * 根据组织ID获取组织。
	 * @param orgId
	 * @return
	 * @throws Exception
	 */
	public SysOrg getById(Long orgId) throws Exception{
		return this.selectOne("selectOne", orgId);
	}
	
	/**
	 * 根据用户获取用户的主组织。
	 * @param userId 用户ID
	 * @return
	 * @throws Exception
	 */
	public SysOrg getPrimaryOrgByUserId(Long userId) throws Exception{
		return this.selectOne("getPrimaryOrgByUserId", userId);
	}

}

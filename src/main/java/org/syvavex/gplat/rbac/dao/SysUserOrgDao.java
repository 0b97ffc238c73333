package org.syvavex.gplat.rbac.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.SysUserOrg;
import org.springframework.stereotype.Repository;

/**
 * 用户组织数据关联操作类。
 **/
@Repository
public class SysUserOrgDao extends AbsDao<SysUserOrg>{

	@Override
	public Class getEntityClass() {
		return SysUserOrg.class;
	}
	
	/****
	 * 获取用户的组织信息
	 * @param userId
	 * @param orgId
	 * @return
	 * @throws Exception
	 */
	public List<SysUserOrg> getUserOrgModel(Long userId,Long orgId) throws Exception{
		// Both IDs go into one map because the statement takes a single parameter; the keys must
		// match the statement's parameter names.
		Map param = new HashMap();
		param.put("userId", userId);
		param.put("orgId", orgId);
		return this.select("getUserOrgModel", param);
	}
	
	/**
	 * 根据用户ID将该用户下的所有用户组织记录设为非主岗。
	 * @param userId
	 * @throws Exception
	 */
	public void updNotPrimaryByUserId(Long userId) throws Exception{
		// Passes the bare user ID; every user-org record of that user is affected.
		this.updateByObject("updNotPrimaryByUserId", userId);
	}
	
	/**
	 * 根据组织ID清除组织的负责人。
	 * @param orgId
	 * @throws Exception
	 */
	public void delChargeByOrgId(Long orgId) throws Exception{
		this.delete("delChargeByOrgId", orgId);
	}
	
	/**
	 * 根据用户ID取得所有组织。
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public List<SysUserOrg> getOrgByUserId(Long userId) throws Exception{
		return select("getOrgByUserId", userId);
	}
	
	/**
	 * 根据组织ID取得所有的用户组织。
	 * @param orgId
	 * @return
	 * @throws Exception
	 */
	public List<SysUserOrg> getByOrgId(Long orgId)throws Exception{
		// Unlike getOrgByUserId, the ID is wrapped in a map under the key orgId.
		Map map = new HashMap();
		map.put("orgId", orgId);
		return select("getByOrgId", map);
	}
}

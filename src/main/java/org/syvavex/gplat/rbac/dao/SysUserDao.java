/*
 * Loads SysUser records and acts as the Spring Security UserDetailsService, so authentication
 * looks users up by account through getByAccount and turns lookup failures into Spring Security
 * exceptions.
 */
package org.syvavex.gplat.rbac.dao;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.gplat.rbac.model.SysUser;
import org.springframework.dao.DataAccessException;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Repository;

@Repository
public class SysUserDao extends AbsDao<SysUser> implements UserDetailsService {
	
	@Resource
	SysRoleDao sysRoleDao;
	
	@Override
	public Class getEntityClass()
	{
		return SysUser.class;
	}

	/**
	 * Returns the SysUser itself as the UserDetails. A missing account becomes
	 * UsernameNotFoundException, and any other failure becomes AuthenticationServiceException.
	 */
	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException, DataAccessException{
		SysUser sysUser = null;
		try {
			sysUser= getByAccount(username);
			
			if(sysUser==null){
				throw new UsernameNotFoundException("用户不存在");
			}
			
		} catch (UsernameNotFoundException e) {
			// Rethrown as is, so the general handler below does not wrap the not-found case as a
			// service failure.
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			// Wrapping keeps the original cause and gives Spring Security an authentication
			// exception instead of a checked one.
			throw new AuthenticationServiceException("用户查询失败", e);
		}
		return sysUser;
	}
	
	/****
	 * 通过账号来取得用户信息
	 * @param account
	 * @return
	 * @throws Exception
	 */
	public SysUser getByAccount(String account) throws Exception{
		return this.selectOne("getByAccount", account);
	}
}

/*
 * Creates, edits and deletes users along with their role links and organization links. User rows
 * and organization links go through SysUserDao, and role links go through UserRoleDao. saveUser
 * checks the account first and writes the user. It then replaces role links and organization links
 * only when their JSON is non-empty. delById removes all three kinds of row for the same ids.
 */
package org.syvavex.gplat.rbac.service;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.encrypt.EncryptUtil;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.dao.SysUserDao;
import org.syvavex.gplat.rbac.dao.UserRoleDao;
import org.syvavex.gplat.rbac.model.SysUser;
import org.syvavex.gplat.rbac.model.SysUserOrg;
import org.syvavex.gplat.rbac.model.UserRole;
import org.springframework.stereotype.Service;

@Service
public class SysUserService extends AbsService<SysUser> {
	@Resource
	private SysUserDao dao;
	@Resource
	private UserRoleDao userRoleDao;

	@Override
	protected AbsDao<SysUser> getEntityDao() {
		return dao;
	}

	/*保存用户及其角色、组织，帐号重复返回0*/
	public int saveUser(SysUser user, String userrolejson, String userorgjson, Long orgIdPrimary, Long[] chargeOrg) throws Exception {
		Long id = user.getUserId();
		// A null or zero id means a new user, so the account check gets null for an add and the
		// user's own id for an edit.
		boolean add = id == null || id == 0;
		if (isAccountExistForUpd(add ? null : id, user.getAccount()))
			return 0;
		if (add) {
			id = UniqueIdUtil.genId();
			user.setUserId(id);
			// The password is MD5-hashed only on this insert path; the edit path passes the user
			// object to update as it is.
			user.setPassword(EncryptUtil.getMD5(user.getPassword()));
			dao.insert(user);
		} else {
			dao.update("update", user);
		}
		Long[] ids = { id };
		// Null or empty JSON leaves the existing role links alone. Otherwise every role link of
		// the user is deleted and the parsed list is inserted, each with a fresh id.
		if (userrolejson != null && !userrolejson.isEmpty()) {
			userRoleDao.delete("delByUserId", ids);
			List<UserRole> roles = JsonUtil.fromJson(userrolejson, List.class, UserRole.class);
			for (UserRole r : roles) {
				r.setUserRoleId(UniqueIdUtil.genId());
				r.setUserId(id);
				userRoleDao.insert(r);
			}
		}
		if (userorgjson != null && !userorgjson.isEmpty()) {
			dao.delete("delUserOrg", ids);
			List<SysUserOrg> orgs = JsonUtil.fromJson(userorgjson, List.class, SysUserOrg.class);
			// A null chargeOrg is treated as an empty list, so no organization is marked as in
			// charge.
			List<Long> charge = Arrays.asList(chargeOrg == null ? new Long[0] : chargeOrg);
			for (SysUserOrg o : orgs) {
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("userOrgId", UniqueIdUtil.genId());
				m.put("userId", id);
				m.put("orgId", o.getOrgId());
				// With orgs 10 and 20, orgIdPrimary 20 and chargeOrg [10], org 10 gets isPrimary 0
				// and isCharge 1, and org 20 gets isPrimary 1 and isCharge 0. If orgIdPrimary
				// matches none of the orgs, no link is primary.
				m.put("isPrimary", o.getOrgId().equals(orgIdPrimary) ? 1 : 0);
				m.put("isCharge", charge.contains(o.getOrgId()) ? 1 : 0);
				dao.updateByObject("addUserOrg", m);
			}
		}
		// Returns 1 for any completed save; 0 is returned only when the account is already taken.
		return 1;
	}

	/*删除用户及其角色、组织*/
	@Override
	public void delById(String userIds) throws Exception {
		Long[] ids = RequestUtil.getLongAryByStr(userIds);
		dao.delete("delById", ids);
		dao.delete("delUserOrg", ids);
		userRoleDao.delete("delByUserId", ids);
	}

	public boolean isAccountExist(String account) throws Exception {
		return isAccountExistForUpd(null, account);
	}

	public boolean isAccountExistForUpd(Long userId, String account) throws Exception {
		SysUser u = new SysUser();
		u.setUserId(userId);
		u.setAccount(account);
		// countAccount returns an Integer count, and any value above zero means the account is
		// taken.
		return (Integer) dao.selectOneObject("countAccount", u) > 0;
	}

	public void updPwd(Long userId, String password) throws Exception {
		SysUser u = new SysUser();
		u.setUserId(userId);
		u.setPassword(EncryptUtil.getMD5(password));
		dao.updateByObject("updPwd", u);
	}

	public void updStatus(Long userId, Short status, Short isLock) throws Exception {
		SysUser u = new SysUser();
		u.setUserId(userId);
		u.setStatus(status);
		u.setIsLock(isLock);
		dao.updateByObject("updStatus", u);
	}
}

/*
 * Manages links between users and positions through the injected UserPositionDao. add reads each
 * user's current positions before inserting. setIsPrimary hands a single link id to a named update
 * statement.
 */
package org.syvavex.gplat.rbac.service;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.rbac.dao.UserPositionDao;
import org.syvavex.gplat.rbac.model.UserPosition;
import org.springframework.stereotype.Service;

/**
 * 用户岗位服务
 */
@Service
public class UserPositionService extends AbsService<UserPosition> {
	@Resource
	private UserPositionDao dao;

	@Override
	protected AbsDao<UserPosition> getEntityDao() {
		return dao;
	}

	public List<UserPosition> getByPosId(Long posId) throws Exception {
		UserPosition up = new UserPosition();
		up.setPosId(posId);
		return select(up);
	}

	/** 添加岗位人员, 已在岗位的跳过, 没有主岗位的设为主岗位 */
	public void add(Long posId, Long[] userIds) throws Exception {
		for (Long userId : userIds) {
			int primary = 1;
			boolean exist = false;
			for (UserPosition o : dao.getByUserId(userId)) {
				// One pass over the user's links sets both flags. exist becomes true if any link
				// has this posId. primary drops to 0 if any link is already primary. For example,
				// a user with primary A and non-primary B who is added to C gets isPrimary 0,
				// while a user with no links gets 1.
				exist |= posId.equals(o.getPosId());
				if (o.getIsPrimary() == 1) primary = 0;
			}
			if (exist) continue;
			UserPosition up = new UserPosition();
			up.setUserPosId(UniqueIdUtil.genId());
			up.setPosId(posId);
			up.setUserId(userId);
			up.setIsPrimary(primary);
			insert(up);
		}
	}

	/** 设为该用户的主岗位, 其他岗位取消主岗位 */
	public void setIsPrimary(Long userPosId) throws Exception {
		dao.updateByObject("setIsPrimary", userPosId);
	}
}

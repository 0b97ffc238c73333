/*
 * Spring service for SysJobLog records with no logic of its own. Its only job is to give the
 * injected SysJobLogDao to the AbsService base through getEntityDao.
 */
package org.syvavex.gplat.misc.service;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.misc.dao.SysJobLogDao;
import org.syvavex.gplat.misc.model.SysJobLog;
import org.springframework.stereotype.Service;

@Service
public class SysJobLogService extends AbsService<SysJobLog> {
    @Resource
    private SysJobLogDao dao;

    @Override
    protected AbsDao<SysJobLog> getEntityDao() {
        return dao;
    }
}

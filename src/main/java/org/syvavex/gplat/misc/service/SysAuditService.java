/*
 * Spring service for SysAudit records with no logic of its own. Its only job is to give the
 * injected SysAuditDao to the AbsService base through getEntityDao.
 */
package org.syvavex.gplat.misc.service;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.misc.dao.SysAuditDao;
import org.syvavex.gplat.misc.model.SysAudit;
import org.springframework.stereotype.Service;

@Service
public class SysAuditService extends AbsService<SysAudit> {
    @Resource
    private SysAuditDao dao;

    @Override
    protected AbsDao<SysAudit> getEntityDao() {
        return dao;
    }
}

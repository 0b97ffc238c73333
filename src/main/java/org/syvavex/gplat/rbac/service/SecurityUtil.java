/*
 * Keeps a static cache that maps subsystem alias to resource alias to the role attributes allowed
 * on that resource. The cache is built lazily from all subsystems. Both methods are static and
 * synchronized, so building and reloading share the class lock.
 */
package org.syvavex.gplat.rbac.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.syvavex.base.util.AppUtil;
import org.syvavex.gplat.rbac.model.SubSystem;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.access.SecurityConfig;

/*子系统别名 -> 资源别名 -> 拥有该资源的角色*/
public class SecurityUtil {
	private static Map<String, Map<String, Collection<ConfigAttribute>>> functionRoleMap;

	public static synchronized Map<String, Map<String, Collection<ConfigAttribute>>> getFunctionRoleMap() {
		// The map is created before the loop, so the loadRes calls see it as non-null and fill it
		// instead of calling back here.
		if (functionRoleMap == null) {
			functionRoleMap = new ConcurrentHashMap<String, Map<String, Collection<ConfigAttribute>>>();
			try {
				SysRoleService roleService = AppUtil.getBean(SysRoleService.class);
				SubSystemService subSystemService = AppUtil.getBean(SubSystemService.class);
				for (SubSystem s : subSystemService.select(null))
					loadRes(roleService, subSystemService, s.getSystemId());
			} catch (Exception e) {
				// Reset on failure so that the next call rebuilds from scratch; the cause is
				// wrapped in a RuntimeException.
				functionRoleMap = null;
				throw new RuntimeException(e);
			}
		}
		return functionRoleMap;
	}

	public static synchronized void loadRes(SysRoleService roleService, SubSystemService subSystemService, Long systemId) throws Exception {
		// If the cache was never built, a full build is done instead, which includes this system
		// if its subsystem is found.
		if (functionRoleMap == null) {
			getFunctionRoleMap();
			return;
		}
		SubSystem s = subSystemService.selectOne(systemId);
		// A missing subsystem or one without an alias is skipped, and any entry it already had is
		// kept.
		if (s == null || s.getAlias() == null)
			return;
		Map<String, Collection<ConfigAttribute>> map = new HashMap<String, Collection<ConfigAttribute>>();
		// Example: rows (r1,A), (r1,B), (r2,null) give r1 with [A,B] and r2 with an empty list, so
		// a resource with no roles still gets an entry.
		for (Map<String, Object> row : roleService.getResRoles(systemId)) {
			String res = (String) row.get("resAlias");
			if (!map.containsKey(res))
				map.put(res, new ArrayList<ConfigAttribute>());
			if (row.get("roleAlias") != null)
				map.get(res).add(new SecurityConfig((String) row.get("roleAlias")));
		}
		// Replaces the subsystem's whole inner map, so a reload drops resources that no longer
		// appear.
		functionRoleMap.put(s.getAlias(), map);
	}
}

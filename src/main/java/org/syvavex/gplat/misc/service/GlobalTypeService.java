/*
 * Manages a tree of category nodes grouped by a category key, where each nodePath lists the
 * ancestor ids and then the node's own id, each followed by a dot. The top of each tree is a
 * SysTypeKey rather than a GlobalType row; getInitGlobalType and getByCatKey both turn that key
 * into node values. Subtree deletion and the paths of new children both depend on this prefix
 * rule.
 */
package org.syvavex.gplat.misc.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.misc.dao.GlobalTypeDao;
import org.syvavex.gplat.misc.model.GlobalType;
import org.syvavex.gplat.misc.model.SysTypeKey;
import org.springframework.stereotype.Service;

@Service
public class GlobalTypeService extends AbsService<GlobalType> {
	@Resource
	private GlobalTypeDao dao;
	@Resource
	private SysTypeKeyService sysTypeKeyService;

	@Override
	protected AbsDao<GlobalType> getEntityDao() {
		return dao;
	}

	//删除分类及其子分类、所属字典
	public void delByTypeId(Long typeId) throws Exception {
		// The path is read before any delete because delByPath removes this node's own row too. If
		// selectOne yields null, this line throws NullPointerException.
		String nodePath = selectOne(typeId).getNodePath();
		dao.delete("delDicByPath", nodePath);
		dao.delete("delByPath", nodePath);
	}

	//新节点初始值:新id,父级(根为SysTypeKey)的catKey、type、名称,nodePath=父级nodePath+新id
	public GlobalType getInitGlobalType(int isRoot, Long parentId) throws Exception {
		GlobalType type = new GlobalType();
		// isRoot 1 means parentId is a SysTypeKey id; any other value treats parentId as a
		// GlobalType id.
		if (isRoot == 1) {
			SysTypeKey key = sysTypeKeyService.selectOne(parentId);
			type.setCatKey(key.getTypeKey());
			type.setTypeName(key.getTypeName());
			type.setType(key.getType());
			type.setNodePath(parentId + ".");
		} else {
			GlobalType parent = selectOne(parentId);
			type.setCatKey(parent.getCatKey());
			type.setTypeName(parent.getTypeName());
			type.setType(parent.getType());
			type.setNodePath(parent.getNodePath());
		}
		type.setTypeId(UniqueIdUtil.genId());
		// Example: a parent nodePath "5.12." and new id 40 give "5.12.40."; with isRoot 1 and
		// parentId 5 the result is "5.40.".
		type.setNodePath(type.getNodePath() + type.getTypeId() + ".");
		return type;
	}

	//根节点放在首位
	public List<GlobalType> getByCatKey(String catKey, boolean hasRoot) throws Exception {
		List<GlobalType> list = dao.select("getByCatKey", catKey);
		if (hasRoot) {
			SysTypeKey key = sysTypeKeyService.getByKey(catKey);
			GlobalType root = new GlobalType();
			root.setTypeId(key.getTypeId());
			root.setParentId(0L);
			root.setCatKey(key.getTypeKey());
			root.setTypeName(key.getTypeName());
			root.setType(key.getType());
			root.setNodePath(key.getTypeId() + ".");
			// The synthetic root takes the key's id, parentId 0 and path "id.", the same prefix
			// getInitGlobalType gives root children. add(0) requires the list returned by the DAO
			// to be mutable.
			list.add(0, root);
		}
		return list;
	}

	public boolean isNodeKeyExists(String catKey, String nodeKey) throws Exception {
		return isNodeKeyExistsForUpdate(null, catKey, nodeKey);
	}

	/**
	 * isNodeKeyExists reaches this with a null typeId. A null count would throw on unboxing.
	 */
	public boolean isNodeKeyExistsForUpdate(Long typeId, String catKey, String nodeKey) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("typeId", typeId);
		params.put("catKey", catKey);
		params.put("nodeKey", nodeKey);
		return (Integer) dao.selectOneObject("countNodeKey", params) > 0;
	}

	public GlobalType getByDictNodeKey(String nodeKey) throws Exception {
		return dao.selectOne("getByDictNodeKey", nodeKey);
	}
}

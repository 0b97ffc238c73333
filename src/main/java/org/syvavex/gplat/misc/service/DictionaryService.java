/*
 * Service for dictionary items on top of the generic base service. It looks items up by category
 * key or type id, deletes subtrees by node path, and moves items by rewriting paths and
 * renumbering siblings. It also checks whether an item key is already used. GlobalTypeService
 * supplies the category used as a synthetic root.
 */
package org.syvavex.gplat.misc.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.misc.dao.DictionaryDao;
import org.syvavex.gplat.misc.model.Dictionary;
import org.syvavex.gplat.misc.model.GlobalType;
import org.springframework.stereotype.Service;

@Service
public class DictionaryService extends AbsService<Dictionary> {
	@Resource
	private DictionaryDao dao;
	@Resource
	private GlobalTypeService globalTypeService;

	@Override
	protected AbsDao<Dictionary> getEntityDao() {
		return dao;
	}

	//按分类nodeKey取字典项
	public List<Dictionary> getByNodeKey(String nodeKey) throws Exception {
		return dao.select("getByNodeKey", nodeKey);
	}

	//needRoot:以分类为根节点放在首位
	public List<Dictionary> getByTypeId(Long typeId, boolean needRoot) throws Exception {
		// With needRoot, an unsaved item is placed first; its dicId is the typeId, its parentId is
		// 0, and its name and type come from the category. The category must exist, or type is
		// null.
		List<Dictionary> list = dao.select("getByTypeId", typeId);
		if (needRoot) {
			GlobalType type = globalTypeService.selectOne(typeId);
			Dictionary root = new Dictionary();
			root.setDicId(typeId);
			root.setParentId(0L);
			root.setItemName(type.getTypeName());
			root.setType(type.getType());
			list.add(0, root);
		}
		return list;
	}

	//删除字典及其子字典
	public void delByDicId(Long dicId) throws Exception {
		// Deletes the rows that "delByPath" matches for this item's node path.
		dao.delete("delByPath", selectOne(dicId).getNodePath());
	}

	//moveType: prev/next 移到目标之前/之后, inner 移为目标的子节点
	public void move(Long targetId, Long dragId, String moveType) throws Exception {
		Dictionary target = selectOne(targetId), drag = selectOne(dragId);
		boolean inner = "inner".equals(moveType);
		String path = target.getNodePath();
		if (!inner) {
			// For prev and next, drops the target's last id to get its parent's path. For
			// "3.7.12.", lastIndexOf('.', 5) is 3, giving "3.7."; for a top-level "12." it is -1,
			// giving "".
			path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("oldPath", drag.getNodePath());
		// The dragged item's path becomes the parent path plus its own id; moving item 9 beside 12
		// turns "5.9." into "3.7.9.".
		params.put("newPath", path + dragId + ".");
		dao.updateByObject("updPath", params);
		// The new path and parent are copied onto the in-memory item so the renumbering loop
		// writes them back along with sn.
		drag.setNodePath(path + dragId + ".");
		drag.setParentId(inner ? targetId : target.getParentId());
		//同级重新排序
		List<Dictionary> list = new ArrayList<Dictionary>();
		int pos = 0;
		for (Dictionary dic : dao.select("getByTypeId", drag.getTypeId())) {
			if (dic.getDicId().equals(targetId)) {
				// pos is the number of kept siblings seen before the target, plus one for next.
				// For siblings A, T, B in the order getByTypeId returns them, with T as the
				// target, prev gives 1 and next gives 2.
				pos = list.size() + ("next".equals(moveType) ? 1 : 0);
			}
			// Only items under the new parent are kept, and the dragged item is skipped so it is
			// not placed twice.
			if (dic.getParentId().equals(drag.getParentId()) && !dic.getDicId().equals(dragId)) {
				list.add(dic);
			}
		}
		// inner appends the dragged item as the last child; prev and next insert it at pos, so A,
		// T, B becomes A, drag, T, B for prev.
		list.add(inner ? list.size() : pos, drag);
		for (int i = 0; i < list.size(); i++) {
			// Renumbers from 0 and updates every sibling, so A, drag, T, B get sn 0 to 3.
			list.get(i).setSn((long) i);
			update(list.get(i));
		}
	}

	public boolean isItemKeyExists(String itemKey) throws Exception {
		return isItemKeyExistsForUpdate(null, itemKey);
	}

	/**
	 * dicId is null when checking a new item. Both values go to "countItemKey", any count above 0
	 * means the key is taken, and the cast expects the statement to return an Integer.
	 */
	public boolean isItemKeyExistsForUpdate(Long dicId, String itemKey) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dicId", dicId);
		params.put("itemKey", itemKey);
		return (Integer) dao.selectOneObject("countItemKey", params) > 0;
	}
}

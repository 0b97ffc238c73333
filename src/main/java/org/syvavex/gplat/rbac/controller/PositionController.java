/*
 * Spring MVC controller for a position tree under /rbac/position/. It serves the tree page and its
 * JSON node list, and a detail page with the users assigned to a position. Its edit form either
 * loads a position or prepares a child of a given parent. For new positions, save derives depth,
 * parent and node path from that parent. Delete answers with a plain JSON string.
 */
package org.syvavex.gplat.rbac.controller;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.model.Position;
import org.syvavex.gplat.rbac.service.PositionService;
import org.syvavex.gplat.rbac.service.UserPositionService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping({ "/rbac/position/" })
@SuppressWarnings("all")
public class PositionController {

	public static final String TREE = "gresource/platform/rbac/positionTree.jsp";
	public static final String EDIT = "gresource/platform/rbac/positionEdit.jsp";
	public static final String GET = "gresource/platform/rbac/positionGet.jsp";

	@Resource
	private PositionService positionService;
	@Resource
	private UserPositionService userPositionService;

	@RequestMapping({ "tree" })
	public ModelAndView tree(ModelMap modelMap) {
		return new ModelAndView(TREE, modelMap);
	}

	@RequestMapping({ "getPositionTreeData" })
	@ResponseBody
	public List<Position> getPositionTreeData() throws Exception {
		// The position returned for parent id 0 is appended to the list from a select with an
		// empty Position filter, so it travels with the other nodes.
		List list = this.positionService.select(new Position());
		Position parent = this.positionService.getParentPositionByParentId(0L);
		list.add(parent);

		return list;
	}

	@RequestMapping({ "edit" })
	@Action(description = "编辑")
	public ModelAndView edit(ModelMap modelMap, HttpServletRequest request)
			throws Exception {
		// A missing posId defaults to 0, which means a new position; the form then carries only
		// the requested parentId, itself 0 when absent.
		long posId = RequestUtil.getLong(request, "posId", 0L);
		Position position = new Position();
		if (posId != 0L) {
			position = this.positionService.selectOne(posId);
		} else {
			long parentId = RequestUtil.getLong(request, "parentId", 0L);
			position.setParentId(parentId);
		}

		modelMap.put("position", position);
		return new ModelAndView(EDIT, modelMap);
	}

	@RequestMapping({ "save" })
	@Action(description = "保存")
	public ModelAndView save(ModelMap modelMap, Position position,
			HttpServletRequest request) throws Exception {
		if (position.getPosId() == 0L) {
			long parentId = RequestUtil.getLong(request, "parentId", 0L);
			Position parent = this.positionService
					.getParentPositionByParentId(parentId);

			position.setPosId(UniqueIdUtil.genId());
			// The values come from the parent. For a parent at depth 1 with nodePath "1.5." and a
			// new id 9, the child gets depth 2 and nodePath "1.5.9.". It is stored as a leaf, and
			// the parent's own isLeaf is not touched here.
			position.setDepth(parent.getDepth() + 1);
			position.setParentId(parent.getPosId());
			position.setNodePath(parent.getNodePath() + position.getPosId() + ".");
			position.setIsLeaf(1);
			this.positionService.insert(position);
			modelMap.put("rmsg", "保存成功！");
		} else {
			this.positionService.update(position);
			modelMap.put("rmsg", "修改成功！");
		}
		// The form is re-rendered through edit, which reads posId and parentId from the request,
		// not from the saved entity. After an insert, a request without posId therefore gives an
		// empty child form under the same parent.
		return edit(modelMap, request);
	}

	@RequestMapping({ "get" })
	@Action(description = "明细")
	public ModelAndView get(ModelMap modelMap, Long posId) throws Exception {
		Position position = this.positionService.selectOne(posId);
		// The assignments are fetched with the same posId as the position.
		List userPositionList = this.userPositionService.getByPosId(posId);

		modelMap.put("position", position);
		modelMap.put("userPositionList", userPositionList);
		return new ModelAndView(GET, modelMap);
	}

	@RequestMapping({ "del" })
	@ResponseBody
	public String del(Long posId) throws Exception {
		// The answer is success whenever delById returns; an exception propagates instead.
		this.positionService.delById(posId);

		return "success";
	}
}

/*
 * Handles requests under /rbac/userPosition/ for the users attached to a position. edit renders
 * the member page for a posId, editjson serves its paged rows, and add, del and setIsPrimary
 * change the links. add returns through the injected SysUserController.posuserdialog so the user
 * picker reopens for the same position, while del re-renders the member page. Exceptions from the
 * service in the write methods are caught and turned into messages or result strings.
 */
package org.syvavex.gplat.rbac.controller;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.model.UserPosition;
import org.syvavex.gplat.rbac.service.PositionService;
import org.syvavex.gplat.rbac.service.UserPositionService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/rbac/userPosition/")
public class UserPositionController {
	private static String USERPOS_EDIT = "gresource/platform/rbac/userPositionEdit.jsp";

	@Resource
	private UserPositionService userPositionService;
	@Resource
	private PositionService positionService;
	@Resource
	private SysUserController sysUserController;
	/**
	 * 取得岗位人员分页列表
	 * @param modelMap
	 * @param userPosition
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("edit")
	@Action(description="查看用户表分页列表", operateType = "用户操作")
	public ModelAndView edit(ModelMap modelMap,UserPosition userPosition) throws Exception{
		// Only posId is put in the model; the rows are loaded by editjson.
		modelMap.put("posId", userPosition.getPosId());
		return new ModelAndView(this.USERPOS_EDIT,modelMap);
	}
	
	/**
	 * 需要返回json的方法不用加页面mapping
	 * 取得岗位人员列表json
	 * @param userPosition
	 * @return Object
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("editjson")
	public Object editjson(UserPosition userPosition) throws Exception{
		return userPositionService.easyUIJson(userPosition, userPosition.getPageBean());
	}
	
	@RequestMapping("add")
	@Action(description="添加", operateType = "添加" )
	public ModelAndView add(ModelMap modelMap,String userIds,Long posId) throws Exception{
		try {
			// userIds arrives as one string and is converted to a Long array; any exception
			// becomes the failure message.
			userPositionService.add(posId, RequestUtil.getLongAryByStr(userIds));
			modelMap.put("message", "保存成功！");
		} catch (Exception e) {
			modelMap.put("message", "保存失败！");
		}
		// Reuses the other controller's handler so the view and the posId model entry match the
		// picker page.
		return sysUserController.posuserdialog(modelMap, posId);
	}
	
	
	@RequestMapping("del")
	@Action(description="删除", operateType = "删除")
	public ModelAndView del(ModelMap modelMap,String userPosIds,UserPosition userPosition) throws Exception{
		try {
			userPositionService.delById(userPosIds);
			modelMap.put("message", "删除成功！");
		} catch (Exception e) {
			modelMap.put("message", "删除失败！");
		}
		return edit(modelMap, userPosition);
	}
	@ResponseBody
	@RequestMapping("setIsPrimary")
	public String setIsPrimary(ModelMap modelMap,Long userPosId) throws Exception{
		// The response body is "success" when the service call completes and stays "default" when
		// it throws; the stack trace is printed and no error status is sent.
		String result = "default";
		try {
			userPositionService.setIsPrimary(userPosId);
			result="success";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}

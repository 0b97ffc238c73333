/*
 * Handles the user-administration requests under /rbac/sysUser/. Page methods load users, roles
 * and organizations from the services into the ModelMap and return a JSP view. Methods marked
 * @ResponseBody return service results or small maps as the response body. Write actions report
 * their outcome through a "message" model entry and then pass the same ModelMap to another
 * handler, so del ends on the list page and save ends on the edit page. UserRoleController and
 * UserPositionController call the dialog and posuserdialog handlers directly to return to the
 * user-picker views after adding members.
 */
package org.syvavex.gplat.rbac.controller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.encrypt.EncryptUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.dao.UserPositionDao;
import org.syvavex.gplat.rbac.model.Demension;
import org.syvavex.gplat.rbac.model.SysUser;
import org.syvavex.gplat.rbac.model.SysUserOrg;
import org.syvavex.gplat.rbac.model.UserRole;
import org.syvavex.gplat.rbac.service.DemensionService;
import org.syvavex.gplat.rbac.service.SubSystemService;
import org.syvavex.gplat.rbac.service.SysUserOrgService;
import org.syvavex.gplat.rbac.service.SysUserParamService;
import org.syvavex.gplat.rbac.service.SysUserService;
import org.syvavex.gplat.rbac.service.UserRoleService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/rbac/sysUser/")
public class SysUserController {
	private static String USER_LIST = "gresource/platform/rbac/sysUserList.jsp";
	private static String USER_EDIT = "gresource/platform/rbac/sysUserEdit.jsp";
	private static String USER_GET = "gresource/platform/rbac/sysUserGet.jsp";
	private static String USER_RESETPWD = "gresource/platform/rbac/sysUserResetPwdView.jsp";
	private static String USER_RESETSTATE = "gresource/platform/rbac/sysUserEditStatusView.jsp";
		
	//选择人员用
	private static String USER_DIALOG = "gresource/platform/rbac/sysUserDialog.jsp";
	/**
	 * Picker view for choosing users to attach to a position; posuserdialog renders it with posId
	 * in the model.
	 */
	private static String POSUSER_DIALOG="gresource/platform/rbac/sysPosUserDialog.jsp";
	
	
	/**
	 * Views for assigning roles and organizations to one user; roleselect and orgselect fill their
	 * models.
	 */
	private static String USER_ROLESELECT = "gresource/platform/rbac/sysUserRoleSelect.jsp";
	private static String USER_ORGSELECT = "gresource/platform/rbac/sysUserOrgSelect.jsp";
	
	@Resource
	private SysUserService sysUserService;
	@Resource
	private DemensionService demensionService;
	@Resource
	private SubSystemService subSystemService;
	@Resource
	private SysUserParamService sysUserParamService;
	@Resource
	private SysUserOrgService sysUserOrgService;
	@Resource
	private UserRoleService userRoleService;
	@Resource
	private UserPositionDao userPositionDao;
	
	/**
	 * 取得用户表分页列表
	 * @param modelMap
	 * @param sysUser
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("list")
	@Action(description="查看用户表分页列表", operateType = "用户操作")
	public ModelAndView list(ModelMap modelMap,SysUser sysUser) throws Exception{
		// Only renders the page with whatever is already in modelMap, such as a message set by
		// del; the sysUser argument is not read here, and the paged rows come from getList.
		return new ModelAndView(this.USER_LIST,modelMap);
	}
	
	/**
	 * 需要返回json的方法不用加页面mapping
	 * 取得用户表列表json
	 * @param sysUser
	 * @return Object
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("getList")
	public Object getList(SysUser sysUser) throws Exception{
		// The bound SysUser serves as both the filter and the carrier of the paging settings;
		// getList, dialogjson and posuserdialogjson all make this same call.
		return sysUserService.easyUIJson(sysUser, sysUser.getPageBean());
	}
	
	/**
	 * 删除用户表
	 * @param modelMap
	 * @param sysUser
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("del")
	@Action(description="删除用户表")
	public ModelAndView del(ModelMap modelMap,SysUser sysUser) throws Exception{
		try {
			// Any exception from the delete is caught and turned into the failure message, so the
			// request still ends on the list page.
			sysUserService.delById(sysUser.getIds());
			modelMap.put("message", "删除用户成功！");
		} catch (Exception e) {
			modelMap.put("message", "删除用户失败！");
		}

		return list(modelMap, sysUser);
	}
	
	/**
	 * 编辑用户表(查询出要编辑的对象并放入modelMap中,发向编辑页)
	 * 
	 * @param modelMap
	 * @param sysUser
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("edit")
	@Action(description="编辑用户表")
	public ModelAndView edit(ModelMap modelMap,SysUser sysUser) throws Exception{
		// Both null and 0 mean a new user: userId=0 gives an empty SysUser form, while userId=5
		// loads user 5 from the service.
		if(sysUser.getUserId() != null && sysUser.getUserId() != 0){
			sysUser=sysUserService.selectOne(sysUser.getUserId());
		}else{
			sysUser= new SysUser();
		}
		modelMap.put("sysUser", sysUser);
		return new ModelAndView(this.USER_EDIT,modelMap);
	}
	
	@RequestMapping("roleselect")
	@Action(description="选择角色")
	public ModelAndView roleselect(ModelMap modelMap,Long userId) throws Exception{
		  // Loads the user's current role links for the selection page; if userId is absent from
		  // the request, Spring binds it as null and null is passed to the service.
		  List<UserRole> list =	userRoleService.getByUserId(userId);
		  modelMap.put("userRoleList", list);
		  return new ModelAndView(this.USER_ROLESELECT,modelMap);
	}
	
	@RequestMapping("orgselect")
	@Action(description="选择组织")
	public ModelAndView orgselect(ModelMap modelMap,Long userId) throws Exception{
		List<SysUserOrg> orgList =	sysUserOrgService.getOrgByUserId(userId);
		// All dimensions are fetched with a null argument and shown alongside the user's existing
		// organization links.
		List<Demension> demList = demensionService.select(null);
		modelMap.put("demList", demList);
		modelMap.put("orgList", orgList);
		return new ModelAndView(this.USER_ORGSELECT,modelMap);
	}
	
	
	/**
	 * 添加或更新用户表
	 * 
	 * @param modelMap
	 * @param sysUser
	 * @param userrolejson
	 * @param userorgjson
	 * @param request
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("save")
	@Action(description="添加或更新用户表")
	public ModelAndView save(ModelMap modelMap,SysUser sysUser,String userrolejson,String userorgjson,HttpServletRequest request) throws Exception{
		// The primary organization id and the charged organization ids are read from the request,
		// not from the bound SysUser; chargeOrgId arrives as one string and is converted to a Long
		// array. The role and organization links come in as the userrolejson and userorgjson
		// strings and are passed on unchanged.
		Long orgIdPrimary = RequestUtil.getLong(request,"orgIdPrimary");
		Long[] aryChargeOrg=RequestUtil.getLongAryByStr(RequestUtil.getString(request, "chargeOrgId"));
		int result=sysUserService.saveUser(sysUser,userrolejson,userorgjson,orgIdPrimary,aryChargeOrg);
		// Only a return value of exactly 1 counts as success; any other value shows the failure
		// message.
		if(result==1){
		    modelMap.put("message", "保存成功！");
		}else{
			modelMap.put("message", "保存失败！");
		}
		// Re-renders through edit, which reloads the user only when sysUser carries a non-zero
		// userId; otherwise the form comes back empty.
		return edit(modelMap, sysUser);
	}
	/**
	 * 检测登录帐号是否存在
	 */
	@RequestMapping("isaccountcopy")
	@ResponseBody
	public Map<String,Object> isaccountcopy(SysUser sysUser) throws Exception{
		Map<String,Object> map = new HashMap<String,Object>();
		boolean isExist;
		// A null userId means a new account, so any existing match is a clash; with a userId the
		// update variant is used, passing the user's own id together with the account.
		if(sysUser.getUserId()==null){
			isExist = sysUserService.isAccountExist(sysUser.getAccount());
		}else {
			isExist = sysUserService.isAccountExistForUpd(sysUser.getUserId(),sysUser.getAccount());
		}
		// The response is {"valid": false} when the account is taken and {"valid": true}
		// otherwise.
		if(isExist){
			map.put("valid", false);
		}else {
			map.put("valid", true);
		}
		
		return map;
	}
	/**
	 * 查看用户表明细
	 * 
	 * @param modelMap
	 * @param sysUser
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping("get")
	@Action(description="查看用户表明细")
	public ModelAndView get(ModelMap modelMap,SysUser sysUser) throws Exception{
		// Unlike edit, there is no null or zero check. The later role and organization lookups
		// read the id from the returned user, so selectOne must return a user for the request to
		// complete.
		sysUser = sysUserService.selectOne(sysUser.getUserId());
		modelMap.put("sysUser", sysUser);
		List<UserRole> list =	userRoleService.getByUserId(sysUser.getUserId());
		modelMap.put("userRoleList", list);
		List<SysUserOrg> orgList =	sysUserOrgService.getOrgByUserId(sysUser.getUserId());
		modelMap.put("orgList", orgList);
		return new ModelAndView(this.USER_GET, modelMap);
	}
	
	@RequestMapping("resetPwdView")
	@Action(description="重置密码")
	public ModelAndView resetPwdView(ModelMap modelMap,SysUser sysUser) throws Exception{
		
		// Passes only the id to the reset form; the new password is submitted later to resetPwd.
		modelMap.put("userId", sysUser.getUserId());
		return new ModelAndView(this.USER_RESETPWD, modelMap);
	}
	
	@RequestMapping("resetPwd")
	@Action(description="保存重置密码")
	public ModelAndView resetPwd(ModelMap modelMap,SysUser sysUser) throws Exception{
		
		// Writes the submitted password value; the success message is set unconditionally because
		// no result from updPwd is examined here.
		sysUserService.updPwd(sysUser.getUserId(), sysUser.getPassword());
		modelMap.put("message", "重置成功！");
		return new ModelAndView(this.USER_RESETPWD, modelMap);
	}
	
	@RequestMapping("editStatusView")
	@Action(description="设置用户状态")
	public ModelAndView editStatusView(ModelMap modelMap,SysUser sysUser) throws Exception{
		sysUser = sysUserService.selectOne(sysUser.getUserId());
		modelMap.put("sysUser", sysUser);
		return new ModelAndView(this.USER_RESETSTATE, modelMap);
	}
	
	@RequestMapping("editStatus")
	@Action(description="设置用户状态")
	public ModelAndView editStatus(ModelMap modelMap,SysUser sysUser) throws Exception{
		// Status and lock flag are written together from the submitted form, and the view is
		// rendered with the same success message that resetPwd uses.
		sysUserService.updStatus(sysUser.getUserId(), sysUser.getStatus(), sysUser.getIsLock());
		modelMap.put("message", "重置成功！");
		return new ModelAndView(this.USER_RESETSTATE, modelMap);
	}
	
	/**选择人员，查询框弹出框*/
	@RequestMapping("dialog")
	@Action(description="人员弹窗",operateType = "用户")
	public ModelAndView dialog(ModelMap modelMap,Long roleId) throws Exception{
		// roleId is kept in the model for the picker page; UserRoleController.add returns through
		// this method after adding users.
		modelMap.put("roleId", roleId);
		return new ModelAndView(this.USER_DIALOG,modelMap);
	}
	
	@ResponseBody
	@RequestMapping("dialogjson")
	public Object dialogjson(SysUser sysUser) throws Exception{
		return sysUserService.easyUIJson(sysUser, sysUser.getPageBean());
	}
	/**选择岗位人员，查询框弹出框*/
	@RequestMapping("posuserdialog")
	@Action(description="人员弹窗",operateType = "岗位人员")
	public ModelAndView posuserdialog(ModelMap modelMap,Long posId) throws Exception{
		// Works like dialog but for positions: posId is kept in the model, and
		// UserPositionController.add returns through this method.
		modelMap.put("posId", posId);
		return new ModelAndView(this.POSUSER_DIALOG,modelMap);
	}
	
	@ResponseBody
	@RequestMapping("posuserdialogjson")
	public Object posuserdialogjson(SysUser sysUser) throws Exception{
		return sysUserService.easyUIJson(sysUser, sysUser.getPageBean());
	}
	
	/**用户修改密码*/
	@RequestMapping("/userChangePwd")
	@ResponseBody
	public Map<String,Object> userChangePwd(Long userId,String currPwd,String newPwd) throws Exception{
		Map<String,Object> map = new HashMap<String,Object>();
		// The submitted current password is hashed with EncryptUtil.getMD5 and compared with the
		// stored value, so stored passwords must be in that form. A wrong currPwd yields success
		// "0" with a message and leaves the password unchanged; su must be non-null for the
		// comparison.
		SysUser su = sysUserService.selectOne(userId);
		String encrptCurrPwd = EncryptUtil.getMD5(currPwd);
		if(encrptCurrPwd.equals(su.getPassword())){
			// newPwd is passed to updPwd as received, the same way resetPwd passes its value.
			sysUserService.updPwd(userId, newPwd);
			map.put("success","1");
		}else{
			map.put("success","0");
			map.put("message","原始密码输入错误！");
		}
		return map;
	}
}

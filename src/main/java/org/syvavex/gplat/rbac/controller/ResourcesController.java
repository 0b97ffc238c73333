/*
 * Spring MVC controller under /rbac/resources/ that shows a subsystem's resource tree and lets
 * users edit, save, delete, sort and role-check resources through ResourcesService. Both tree-data
 * endpoints take the rows from the service and append a root node built by
 * getParentResourcesByParentId with parent id 0, so the client gets root and descendants in one
 * flat list. edit either loads a resource or builds a blank one with defaults, and save writes
 * through the service and then calls edit with the same request, so the edit page comes back
 * carrying the outcome message. sort rewrites sequence numbers to follow the order of the posted
 * ids.
 */
package org.syvavex.gplat.rbac.controller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.model.Resources;
import org.syvavex.gplat.rbac.service.ResourcesService;
import org.syvavex.gplat.rbac.service.SubSystemService;
import org.syvavex.gplat.rbac.service.SubSystemUtil;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/rbac/resources/")
public class ResourcesController {

	public static final String TREE = "gresource/platform/rbac/resourcesTree.jsp";
	
	public static final String EDIT = "gresource/platform/rbac/resourcesEdit.jsp";
	
	public static final String GET = "gresource/platform/rbac/resourcesGet.jsp";
	
	public static final String ICON = "gresource/platform/rbac/resourcesIcon.jsp";
	
	@Resource
	private ResourcesService resourcesService;
	
	@Resource
	private SubSystemService subSystemService;
	
	/**
	 * 打开树型界面.
	 * 
	 * @param modelMap
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("tree")
	public ModelAndView tree(ModelMap modelMap,HttpServletRequest request)throws Exception {
		
		// 子系统列表
		List subSystemList = subSystemService.select(null);
		
		// 当前系统ID
		Long currentSystemId = SubSystemUtil.getCurrentSystemId(request);
		
		// The subsystem list comes from select(null) and the current id comes from SubSystemUtil
		// reading the request; the tree page receives both.
		modelMap.put("subSystemList", subSystemList);
		modelMap.put("currentSystemId", currentSystemId);
		
		return new ModelAndView(TREE);
		
	}
	
	/**
	 * 根据子系统ID获取所属子系统的目录树.
	 * 
	 * <pre>
	 * 1.加载具体子系统下的资源
	 * 2.获的当前子系统目录树节点
	 * </pre>
	 * @param systemId
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("getSystemTreeData")
	@ResponseBody
	public List<Resources> getSystemTreeData(Long systemId,HttpServletRequest request) throws Exception {
		
		// 当前子系统的子节点目录树
		List<Resources> list = resourcesService.getBySystemId(systemId);
		
		// 返回主目录
		Resources parent = resourcesService.getParentResourcesByParentId(systemId, 0L, request.getContextPath());
		
		// 主目录  加入标题 
		list.add(parent);
		
		// The root node is appended after the service's rows, so it comes last in the returned
		// list; this relies on getBySystemId returning a list that supports add.
		return list;
	}
	
	/**
	 * 根据资源ID打开修改资源信息对话框.
	 * 页面点击树节点时调用.
	 * <pre>
	 * 页面点击:如果是目录如:资源管理,点击时调用，如果是资源，如：资源查询，点击时调用.
	 * 参数列表：systemId：系统ID，parentId：父节点ID，resId：资源ID，returnUrl：返回地址
	 * </pre>
	 * @param modelMap
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("edit")
	@Action(description="编辑子系统资源")
	public ModelAndView edit(ModelMap modelMap,HttpServletRequest request)throws Exception {
		
		// Each missing parameter defaults to 0. A resId of 0 selects the add branch below, and a
		// parentId of 0 asks the service for the subsystem's top node, as in getSystemTreeData.
		long systemId=RequestUtil.getLong(request, "systemId",0L);
		
		// 父资源ID
		long parentId=RequestUtil.getLong(request, "parentId",0L);
		
		// 资源ID
		long resId=RequestUtil.getLong(request, "resId",0L);
		
		// When the request has no returnUrl, the previous page reported by RequestUtil.getPrePage
		// is used.
		String returnUrl=RequestUtil.getString(request, "returnUrl",RequestUtil.getPrePage(request));
		
		Resources resources=null;
		
		// 修改
		if(resId!=0){
			resources = resourcesService.selectOne(resId);
		// 添加
		}else{
			// The parent is resolved through the service rather than copied from the request, and
			// its resId becomes the new resource's parentId.
			Resources parent=resourcesService.getParentResourcesByParentId(systemId, parentId, request.getContextPath());
			
			// Defaults for a new resource are: a plain resource rather than a folder, shown in the
			// menu, open, and sequence number 1.
			resources=new Resources();
			resources.setIsFolder(Resources.IS_FOLDER_N);
			resources.setIsDisplayInMenu(Resources.IS_DISPLAY_IN_MENU_Y);
			resources.setIsOpen(Resources.IS_OPEN_Y);
			resources.setSystemId(systemId);
			resources.setParentId(parent.getResId());
			resources.setSn(1);
		}
		
		modelMap.put("resources", resources);
		modelMap.put("returnUrl", returnUrl);
		
		// modelMap is passed on so that a "message" set by save reaches the edit page.
		return new ModelAndView(EDIT,modelMap);
	}
	
	/**
	 * 根据资源ID删除资源
	 * <pre>
	 * 1.参数:request 
	 * 　　　response 
	 * 　　　resId 资源ID
	 * </pre>
	 * 子系统目录/资源删除时调用.
	 * @param request
	 * @param response
	 * @param resId
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("del")
	@Action(description="删除子系统资源")
	@ResponseBody
	public String del(HttpServletRequest request, HttpServletResponse response, String resId) throws Exception {
		// resId arrives as a raw string. "succ" is returned whenever delById does not throw, and
		// any exception propagates to the caller.
		resourcesService.delById(resId);
		return "succ";
	}
	
	/**
	 * 验证别名是否重复
	
	 * @param resources
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/checkAliasExist")
	@ResponseBody
	public Map<String, Object> checkAliasExist(Resources resources)throws Exception{
		
		Map<String, Object> map = new HashMap<String, Object>();
		Integer rtn;
		
		//修改，刨出本身name、
		if(resources.getResId() != null &&  resources.getResId() != 0){
			rtn = resourcesService.isAliasExistsForUpd(resources);
			// valid is true only when the service count is 0. For example, with resId 5 the update
			// check runs, and a count of 0 yields valid=true.
			map.put("valid", !(rtn > 0));
		}else{
			rtn = resourcesService.isAliasExists(resources);
			map.put("valid", !(rtn > 0));
		}
		
		return map;
		
	}
	
	/**
	 * 添加或更新子系统资源.
	 * 
	<pre>
		【顺序】
			1：接收Resources对象
			2：判定是 added and updated
			2.1：如果是 added ,执行添加
			2.2：如果是 updated ,执行更新
			3：得到返回信息 message
			4:调用【编辑子系统资源】，返回
	</pre>
	 * @param modelMap
	 * @param request
	 * @param resources
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("save")
	@Action(description="添加或更新子系统资源")
	public ModelAndView save(ModelMap modelMap,HttpServletRequest request, Resources resources)throws Exception {
		
		String message="";
		
		String defaultUrl = resources.getDefaultUrl();
		
		//如果获取值不为null 则去除空格，空串置为null
		if(defaultUrl  != null) {							
			// Normalising a padded blank such as "   " gives "" and then null, so an empty default
			// URL is stored as null. A null value is left as it is.
			defaultUrl  = defaultUrl  .trim();
			
			if(defaultUrl .equals("")) {
				defaultUrl  = null;
			}
			resources.setDefaultUrl(defaultUrl);
		}
		
		//系统资源
		String[] aryName = request.getParameterValues("name");
		
		// The name and url parameter arrays go to the service unchanged; either one is null when
		// the form omits that field.
		String[] aryUrl = request.getParameterValues("url");

		
		// Only a null resId means add. A submitted 0 takes the update path, unlike edit, which
		// treats 0 as new.
		if (resources.getResId() == null ) {		
			try{	
				resourcesService.addRes(resources, aryName,aryUrl);
				message="添加资源成功!";				
			}
			catch(Exception e){
				// The failure is printed to stderr and reported only through the message; control
				// still falls through to edit.
				e.printStackTrace();
				message="添加资源失败!";				
			}
		}else {			
			try{
				resourcesService.updRes(resources, aryName,aryUrl);				
				message="更新资源成功!";				
			}
			catch(Exception e){				
				e.printStackTrace();
				message="更新资源失败!";				
			}
		}
		
		modelMap.put("message", message);
		// edit reads systemId, parentId and resId from the request parameters again rather than
		// from the saved object, so the page that comes back reflects what the request carried.
		return edit(modelMap,request);
	}
		
	/**
	 * 打开资源详细信息对话框
	
	 * @param modelMap
	 * @param resId
	 * @return
	 * @throws Exception
	 */
    @RequestMapping("get")
    public ModelAndView get(ModelMap modelMap,Long resId) throws Exception{
    	// resId is bound from the request; the service result is placed in the model whatever it
    	// is.
    	Resources resources = resourcesService.selectOne(resId);
    	modelMap.put("resources", resources);
    	return new ModelAndView(GET,modelMap);
    }
	
    /**
	 * 节点拖动时，对子系统资源进行排序.
	 * 重新排序：找到拖拽的点位置，修改排序标识。
	 * <pre>
	 * 1.取得排序ID数组，循环取得每个资源
	 * 2.按数组顺序更新资源的排序号，从1开始依次递增。
	 * </pre>
	
	 * @param request
	 * @param response
	 * @param resIds
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("sort")
	@Action(description = "子系统资源排序", operateType = "系统操作")
	@ResponseBody
	public String sort(HttpServletRequest request, HttpServletResponse response,String resIds) throws Exception {

		Long[] lAryId = RequestUtil.getLongAryByStr(resIds);
		// 重新修改资源的排序字段
		if (lAryId != null && lAryId.length > 0) {
			for (int i = 0; i < lAryId.length; i++) {
				Resources resources = resourcesService.selectOne(lAryId[i]);
				// Sequence numbers start at 1 and follow array order. For ids [7, 3, 9], resource
				// 7 gets sn 1, resource 3 gets 2 and resource 9 gets 3.
				int sn = i + 1;
				resources.setSn(sn);
				// Each id costs one select and one full-row update.
				resourcesService.update(resources);// 更新排序字段
			}
			return "succ";
		}
		
		// Both exits return "succ", so null or empty input also reports success.
		return "succ";
	}
	
	/**
	 * 转到图标页面
	 */
	@RequestMapping("/icon")
	public ModelAndView icon() throws Exception{
		return new ModelAndView(ICON);
	}
	
	/**
	 * 获取子系统资源树，并标记角色已分配的资源
	
	 * @param systemId
	 * @param roleId
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("getSysRolResTreeChecked")
	@ResponseBody
	public List<Resources> getSysRolResTreeChecked(Long systemId,Long roleId,HttpServletRequest request) throws Exception {
		
		// 子系统资源
		List<Resources> resourcesList = resourcesService.getBySysRolResChecked(systemId,roleId);
		
		Resources parent = resourcesService.getParentResourcesByParentId(systemId, 0L, request.getContextPath());
		
		// This uses the same root-append step as getSystemTreeData, applied to the list in which
		// the role's assigned resources are marked.
		resourcesList.add(parent);
		
		return resourcesList;
		
	}
}

/*
 * Controller under /rbac/subSystem/ for subsystem administration: the list page, a paged JSON
 * query, delete, edit and save, a detail view, an alias uniqueness check and an icon picker. save
 * and del finish by calling edit or list with the same ModelMap, so the returned page carries a
 * message. A systemId of 0 marks a new subsystem; before inserting, save fills in the creator, the
 * creation time and a generated id.
 */
package org.syvavex.gplat.rbac.controller;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.ContextUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.rbac.model.SubSystem;
import org.syvavex.gplat.rbac.service.SubSystemService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/rbac/subSystem/")
public class SubSystemController {
	
	// 子系统管理 列表
	private static String SUBSYSTEM_LIST = "gresource/platform/rbac/subSystemList.jsp";
	
	private static String SUBSYSTEM_EDIT = "gresource/platform/rbac/subSystemEdit.jsp";
	
	// 子系统管理 查看 
	private static String SUBSYSTEM_GET = "gresource/platform/rbac/subSystemGet.jsp";
	
	private static String SUBSYSTEM_ICON = "gresource/platform/rbac/subSystemIcon.jsp";
	
	@Resource
	private SubSystemService subSystemService;
	
	/**
	 * 转到子系统列表
	
	 * @param modelMap
	 * @param subSystem
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("list")
	@Action(description = "子系统管理列表", operateType = "子系统管理")
	public ModelAndView list(ModelMap modelMap, SubSystem subSystem) throws Exception {
		
		// The subSystem argument is not used here; the page is returned with whatever modelMap
		// already holds.
		return new ModelAndView(SUBSYSTEM_LIST,modelMap);
	}

	/**
	 * 条件查询子系统列表.
	 * 
	 * <pre>
	 *	1.接收 subSystem 对象
	 *	2.获取 easyUIJson 格式的字符串
	 * </pre> 
	
	 * @param subSystem
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("getList")
	@ResponseBody
	public Object getList(SubSystem subSystem) throws Exception {
		
		// 创建时间 结束时间
		String createtime_dateEnd_str = subSystem.getCreatetime_dateEnd_str();
		
		// A non-empty end date gets " 23:59:59" appended, so the range filter includes records
		// from the whole final day.
		if (createtime_dateEnd_str != null && !"".equals(createtime_dateEnd_str)) {
			// 日期 加时间 变量
			subSystem.setCreatetime_dateEnd_str(createtime_dateEnd_str +" " +"23:59:59"); 
		}
		
		// Paging information travels inside the query object itself through getPageBean.
		return subSystemService.easyUIJson(subSystem,subSystem.getPageBean());
	}
	
	/**
	 * 根据子系统ID删除子系统管理数据.
	 * <pre>
	 *	1.参数:ids 子系统ID
	 *	2.返回子系统列表
	 * </pre> 
	
	 * @param modelMap
	 * @param ids
	 * @param subSystem
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("del")
	@Action(description = "删除子系统")
	public ModelAndView del(ModelMap modelMap,String ids,SubSystem subSystem) throws Exception{
		
		int result = subSystemService.delSubSystem(ids);
		
		// Only a result of exactly 1 counts as a successful delete.
		if(result == 1){
			modelMap.put("message", "删除子系统成功");
		}else{
			modelMap.put("message", "删除子系统失败");
		}
		
		return list(modelMap, subSystem);
	}
	
	/**
	 * 修改或转到新增子系统信息
	 */
	@RequestMapping("edit")
	@Action(description = "编辑子系统管理")
	public ModelAndView edit(ModelMap modelMap,SubSystem subSystem) throws Exception {
		
		Long id = subSystem.getSystemId();
		
		SubSystem dbSubSystem = null;
		
		// id is unboxed for the comparison, so the request must bind systemId; 0 opens an empty
		// form.
		if(id != 0){
			dbSubSystem = subSystemService.selectOne(id);
		}else{
			dbSubSystem = new SubSystem();
		}
		
		modelMap.put("subSystem", dbSubSystem);
		
		return new ModelAndView(SUBSYSTEM_EDIT,modelMap);
	}
	
	/**
	 * 查看子系统明细信息
	 */
	@RequestMapping("get")
	@Action(description = "查看 子系统明细")
	public ModelAndView get(HttpServletRequest request,ModelMap modelMap) throws Exception {
		// This RequestUtil.getLong overload is called without a default value.
		Long id = RequestUtil.getLong( request,"systemId");
		SubSystem subSystem = subSystemService.selectOne(id);
		modelMap.put("subSystem", subSystem);
		return new ModelAndView(SUBSYSTEM_GET,modelMap);
	}
	
	/**
	 * 新增或更新子系统数据.
	 * 
	<pre>
		【顺序】
			1：接收SubSystem对象
			2：判定是 added and updated
			2.1：如果是 added ,执行添加
			2.2：如果是 updated ,执行更新
			3：得到返回信息 message
			4:调用【编辑子系统管理】，返回
	</pre> 
	
	 */
	@RequestMapping("save")
	@Action(description = "添加或更新子系统")
	public ModelAndView save(ModelMap modelMap,SubSystem subSystem) throws Exception {
		Long id = subSystem.getSystemId();
		// A systemId of 0 means insert and any other value means update; as in edit, a null value
		// cannot be unboxed.
		if (id != 0) {
			subSystemService.update(subSystem);
			modelMap.put("message", "修改成功");
		}else{
			// On insert the creator fields are filled from the current user, and the id is
			// generated here rather than by the service.
			subSystem.setCreateUserId(ContextUtil.getCurrentUserId());
			subSystem.setCreator(ContextUtil.getCurrentUser().getUsername());
			subSystem.setCreatetime(new Date());
			subSystem.setSystemId(UniqueIdUtil.genId());
			subSystemService.insert(subSystem);
			modelMap.put("message", "添加成功");
		}
		
		// Because the generated id is now set, edit reloads the inserted row from the database
		// instead of opening an empty form.
		return edit(modelMap,subSystem);
	}
	
	/**
	 * 验证子系统别名是否重复
	 */
	@RequestMapping("yzAlias")
	@ResponseBody
	public Map<String, Object> yzAlias(String alias,Long systemId) throws Exception {
		
		Map<String, Object> map = new HashMap<String, Object>();
		boolean valid = true;
		List<SubSystem> list = null;
		
		// A null or 0 systemId is checked as an add; any other value goes to the update check.
		if(systemId != null && systemId != 0){
			list = subSystemService.isAliasExistedForUpd(alias,systemId);
			// Any matching row makes the alias invalid.
			if(list != null && list.size()>0){
				valid = false;
			}
		}else{
			list = subSystemService.isAliasExistForAdd(alias);
			if(list != null && list.size()>0){
				valid = false;
			}
		}
		map.put("valid", valid);
		return map;
	}

	@RequestMapping("icon")
	@Action(description = "获取系统图标")
	public ModelAndView icon(ModelMap modelMap,HttpServletRequest request) {
		String iconTypeStr = "/resource/frame/image";
		// The servlet container maps the web-app path to a filesystem directory; getRealPath can
		// return null when the content is not available on disk.
		String iconPath = request.getSession().getServletContext().getRealPath(iconTypeStr);
		String[] iconList = subSystemService.getIconList(request, iconPath);
		modelMap.put("iconList", iconList);
		return new ModelAndView(SUBSYSTEM_ICON,modelMap);
	}
}

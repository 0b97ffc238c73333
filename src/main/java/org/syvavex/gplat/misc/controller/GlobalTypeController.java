/*
 * Spring MVC controller under /misc/globalType/ for the category tree. edit prepares the edit page
 * either for a new child, using the parent from getInitGlobalType, or for an existing category.
 * save inserts or updates a category and then re-renders via edit, and checkNodeKeyExist validates
 * node key uniqueness within a category key. User id 1 is handled specially: categories it saves
 * get isLeaf 1, and getByCatKey hides isLeaf 1 categories from every other user.
 */
package org.syvavex.gplat.misc.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.syvavex.base.util.ContextUtil;
import org.syvavex.base.util.Pingyin;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.misc.model.GlobalType;
import org.syvavex.gplat.misc.service.GlobalTypeService;
import org.syvavex.gplat.rbac.service.SysOrgService;
import org.syvavex.gplat.rbac.service.SysRoleService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/misc/globalType/")
public class GlobalTypeController {
	public final static String EDIT="gresource/platform/misc/globalTypeEdit.jsp";
	@Resource
	private GlobalTypeService globalTypeService;
	@Resource
	private SysRoleService sysRoleService;
	@Resource
	private SysOrgService sysOrgService;


	/**
	 * Returns Pingyin.getFullSpell(typeName) as the plain-text response body.
	 */
	@RequestMapping("getPingyin")
	@ResponseBody
	public String getPingyin(String typeName)throws Exception{
		return Pingyin.getFullSpell(typeName);
	}
	/**
	 * Answers "1" on success and "0" on any exception, after printing its stack trace.
	 */
	@RequestMapping("del")
	@ResponseBody
	public String del(HttpServletRequest request)throws Exception{
		try{
			Long typeId=RequestUtil.getLong(request, "typeId");			
			globalTypeService.delByTypeId(typeId);			
			return "1";
		}
		catch(Exception e){
			e.printStackTrace();
			return "0";
		}
	}
	//编辑更新
	@RequestMapping("/edit")
	public ModelAndView edit(HttpServletRequest request,ModelMap modelMap) throws Exception{
		int isRoot=RequestUtil.getInt(request, "isRoot", 0);
		Long parentId=RequestUtil.getLong(request, "parentId");
		Long typeId=RequestUtil.getLong(request, "typeId");
		int isPrivate=RequestUtil.getInt(request, "isPrivate", 0);
		String parentName="";
		GlobalType globalType=null;
		boolean isDict=false;
		boolean isAdd=false;
		if(typeId>0){//编辑
			globalType= globalTypeService.selectOne(typeId);
			parentId=globalType.getParentId();
			// isDict is true only when the category key is exactly "DIC"; this requires a non-null
			// stored catKey.
			isDict=globalType.getCatKey().equals("DIC");	
		}
		else{//添加
			//tmpGlobalType 为父级分类
			GlobalType tmpGlobalType=globalTypeService.getInitGlobalType(isRoot, parentId);
			parentName=tmpGlobalType.getTypeName();
			isDict=tmpGlobalType.getCatKey().equals("DIC");
			// The new category carries only the parent's type; the parent's id and name reach the
			// page as separate model entries.
			globalType=new GlobalType();
			globalType.setType(tmpGlobalType.getType());
			isAdd=true;		
		}
		modelMap.put("globalType", globalType);
		modelMap.put("parentId", parentId);
		modelMap.put("isRoot", isRoot);
		modelMap.put("isAdd", isAdd);
		modelMap.put("parentName", parentName);
		modelMap.put("isDict", isDict);
		modelMap.put("isPrivate", isPrivate);
		return new ModelAndView(GlobalTypeController.EDIT,modelMap);
	}
		
	@RequestMapping("getByCatKey")
	@ResponseBody
	public List<GlobalType> getByCatKey(HttpServletRequest request) throws Exception{
		String catKey=RequestUtil.getString(request, "catKey");
		boolean hasRoot=RequestUtil.getInt(request, "hasRoot", 1)==1;//默认添加根节点
		List list= globalTypeService.getByCatKey(catKey,hasRoot);
		Long userId = ContextUtil.getCurrentUserId();		//当前登录用户id
		List adminlist = new ArrayList();
		//有根节点时跳过根节点，最后再放回首位
		int j=0;
		if(hasRoot){j=1;}
		// The Long is unboxed against the long literal, so this compares by value.
		if(userId == 1L){	//管理员：保留全部分类
			for(int i=j;i<list.size();i++){
				adminlist.add(list.get(i));
			}
		}
		else{				//其余用户：忽略 isLeaf=1 的分类
			for(int i=j;i<list.size();i++){
				if(((GlobalType)list.get(i)).getIsLeaf() != 1){
					adminlist.add(list.get(i));
				}
			}
		}
		
		if(hasRoot){
			// With hasRoot true the service result must be non-empty, since list.get(0) throws on
			// an empty list.
			adminlist.add(0, list.get(0));
		}
		return adminlist;
	}

@RequestMapping("/checkNodeKeyExist")
@ResponseBody
//对于分类，重复添加类的话，只要获取parentid 即可
public Map<String,Object> checkNodeKeyExist(HttpServletRequest request,GlobalType globalType) throws Exception{
	Map<String,Object> map = new HashMap<String, Object>();	
	long parentId=RequestUtil.getLong(request, "parentId", 0L);
	int isRoot=RequestUtil.getInt(request, "isRoot");
	String nodeKey=globalType.getNodeKey();
	if(globalType.getTypeId()==0){//insert		
		GlobalType tmpGlobalType=globalTypeService.getInitGlobalType(isRoot, parentId);
		String catKey=tmpGlobalType.getCatKey();
		boolean isExist=globalTypeService.isNodeKeyExists(catKey, nodeKey);
		map.put("valid", !isExist);
	}else{//update
		boolean isExist=globalTypeService.isNodeKeyExistsForUpdate(globalType.getTypeId(), globalType.getCatKey(), nodeKey);
		map.put("valid", !isExist);
	}
	return map;
 }

@RequestMapping("save")
public ModelAndView save(ModelMap modelMap, HttpServletRequest request, GlobalType globalType)throws Exception{
		long parentId=RequestUtil.getLong(request, "parentId", 0L);
		int isRoot=RequestUtil.getInt(request, "isRoot");//是否添加根节点
		int isPrivate=RequestUtil.getInt(request, "isPrivate", 0);//是否私有分类，即只有自己可见
		Long userId = ContextUtil.getCurrentUserId();		//当前登录用户id
		String rmsg="";
		if(globalType.getTypeId()==0){//insert
			GlobalType tmpGlobalType=globalTypeService.getInitGlobalType(isRoot, parentId);
			String catKey=tmpGlobalType.getCatKey();
			// 非字典时，沿用父级的 type
			if(!catKey.equals("DIC")){
				globalType.setType(tmpGlobalType.getType());
			}
			
			// A private category records the current user as owner; otherwise userId stays as
			// bound from the form.
			if(isPrivate == 1){
				globalType.setUserId(userId);
			}
			//当前登录用户id=1 isLeaf一律等于1
			if(userId == 1)
				globalType.setIsLeaf(1);
			else
				globalType.setIsLeaf(0);
		
			globalType.setCatKey(catKey);
			globalType.setNodePath(tmpGlobalType.getNodePath());
			// The record reaches insert carrying the parent's typeId and nodePath with depth 1 and
			// sn 0, not an id or path of its own.
			globalType.setTypeId(tmpGlobalType.getTypeId());			
			globalType.setDepth(1L);
			globalType.setSn(0L);
			
			globalTypeService.insert(globalType);
			rmsg="保存成功！";
		}
		else{//update
			Long typeId=globalType.getTypeId();	
			//nodePath 为空时从数据库获取 nodePath,sn,catKey
			if(globalType.getNodePath()==null || "".equals(globalType.getNodePath())){
				GlobalType tmpGlobalType=globalTypeService.selectOne(typeId);
				globalType.setNodePath(tmpGlobalType.getNodePath());
				globalType.setSn(tmpGlobalType.getSn());
				globalType.setCatKey(tmpGlobalType.getCatKey());
			}
			//当前登录用户id=1 isLeaf一律等于1
			if(userId == 1)
				globalType.setIsLeaf(1); 
			else
				globalType.setIsLeaf(0);
			
			globalTypeService.update(globalType);
			rmsg="修改成功！";
		}
		modelMap.put("message", rmsg);
		// edit reads typeId and parentId from the request parameters again, not from the saved
		// globalType, whose typeId was overwritten on insert.
		return edit(request, modelMap);
	}

}

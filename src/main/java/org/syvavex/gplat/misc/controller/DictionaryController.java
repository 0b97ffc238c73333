/*
 * Spring MVC controller under /misc/dictionary/ for editing a tree of dictionary items that belong
 * to a GlobalType category. edit prepares a blank or loaded Dictionary for the edit page, and save
 * inserts or updates it and then re-renders through edit. The other handlers delete, move, list
 * items and check item keys. An item whose parentId equals its typeId sits directly under its
 * category, and node paths are dot-terminated chains of ids starting from that category id.
 */
package org.syvavex.gplat.misc.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.syvavex.base.util.EnumUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.misc.model.Dictionary;
import org.syvavex.gplat.misc.model.GlobalType;
import org.syvavex.gplat.misc.service.DictionaryService;
import org.syvavex.gplat.misc.service.GlobalTypeService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/misc/dictionary/")
public class DictionaryController {
	private static String LIST="gresource/platform/misc/dictionaryList.jsp";
	private static String EDIT="gresource/platform/misc/dictionaryEdit.jsp";
	@Resource
	private DictionaryService dictionaryService;
	@Resource
	private GlobalTypeService globalTypeService;
	/**
	 * Static, so one map is shared by every request; refeshEnum empties it.
	 */
	private static  Map<String, Object> cachedic=new HashMap<String, Object>();
	@RequestMapping("list")
	public ModelAndView TreeList(){		
		return new ModelAndView(LIST);
	}

	/**
	 * dicId means different things by mode. For a root add it is the GlobalType id, for a child
	 * add it is the parent item's id, and for an update it is the item itself.
	 */
	@RequestMapping("edit")
	public ModelAndView edit(ModelMap modelMap, HttpServletRequest request) throws Exception{
		int isAdd=RequestUtil.getInt(request, "isAdd", 0);
		int isRoot=RequestUtil.getInt(request, "isRoot", 0);//是否添加第一级字典
		Long dicId=RequestUtil.getLong(request, "dicId", 0L);
		Dictionary dictionary=null;
		if(isAdd==1){
			dictionary=new Dictionary();
			// Top-level item: typeId and parentId both become the category id, which is how save
			// and the tree builder recognise the top level.
			if(isRoot==1){//第一级字典   dicId=typeId按父级字典,若是一级字典则传父级class类型id
				GlobalType globalType=globalTypeService.selectOne(dicId);
				dictionary.setTypeId(dicId); //按typeId添加的字典
				dictionary.setParentId(dicId);
				dictionary.setType(globalType.getType());//树分类名
			}else{//非第1级字典
				// A child item takes its category id and type name from its parent, not from the
				// request.
				Dictionary parentDic=dictionaryService.selectOne(dicId);				
				dictionary.setParentId(dicId);
				dictionary.setTypeId(parentDic.getTypeId());//按typeId添加的字典
				dictionary.setType(parentDic.getType());//树分类名
			}
		}else{//更新字典
			dictionary=dictionaryService.selectOne(dicId);
		}
		modelMap.put("dictionary", dictionary);
		modelMap.put("isAdd", isAdd);
		return new ModelAndView(EDIT,modelMap);
	}
  
	/**
	 * Returns a plain-text success or failure message; any exception from reading dicId or
	 * deleting yields the failure text.
	 */
	@RequestMapping("del")
	@ResponseBody //直接返回字符串
	public String del(HttpServletRequest request) throws Exception{
		String rmsg="";
		try {
			Long dicId=RequestUtil.getLong(request, "dicId");
			dictionaryService.delByDicId(dicId);
			rmsg="删除成功！";
		} catch (Exception e) {
			rmsg="删除失败！";
		}
		return rmsg;
	}
	
	@RequestMapping("getByTypeId")
	@ResponseBody
	public List<Dictionary> getByTypeId(HttpServletRequest request) throws Exception{
		Long typeId=RequestUtil.getLong(request, "typeId");
		return dictionaryService.getByTypeId(typeId, true);
	}
	//初始化树
	@RequestMapping("getMapByNodeKeyByCache")
	@ResponseBody //用return 输出json
	public List  getMapByNodeKeyByCache(HttpServletRequest request)throws Exception{
		String nodeKey=RequestUtil.getString(request, "nodeKey");
		List endlist=new ArrayList();
		// The category is found by its dictionary node key, and its items are then fetched by the
		// category's typeId.
		GlobalType globalType= globalTypeService.getByDictNodeKey(nodeKey);
		List<Dictionary> diclist=dictionaryService.getByTypeId(globalType.getTypeId(),false);
		for(int i=0;i<diclist.size();i++){
			// Objects.equals compares the Long values and accepts nulls, where == on boxed Longs
			// would compare references. For example, with typeId 7, item 10 with parentId 7 gets
			// pId 0 and becomes a root, and item 11 with parentId 10 gets pId 10.
			if(Objects.equals(diclist.get(i).getParentId(), diclist.get(i).getTypeId())){
			Map<String, Object> rt=new HashMap<String, Object>();
			rt.put("id", diclist.get(i).getDicId());
			rt.put("pId", 0);
			rt.put("itemKey", diclist.get(i).getItemKey());
			rt.put("name", diclist.get(i).getItemName());			
			endlist.add(rt);
			}else{
				Map<String, Object> rt=new HashMap<String, Object>();
				rt.put("id", diclist.get(i).getDicId());
				rt.put("pId", diclist.get(i).getParentId());
				rt.put("itemKey", diclist.get(i).getItemKey());
				rt.put("name", diclist.get(i).getItemName());			
				endlist.add(rt);
			}
		}
		return endlist;	
	}
	@RequestMapping("move")
	@ResponseBody
	public String move(HttpServletRequest request) throws Exception{
		String rmsg="";
		// Missing ids default to 0, and moveType is passed through to the service without being
		// checked here.
		long targetId=RequestUtil.getLong(request, "targetId",0L);
		long dragId=RequestUtil.getLong(request, "dragId",0L);
		String moveType=RequestUtil.getString(request, "moveType");
		try{
			dictionaryService.move(targetId, dragId, moveType);
			rmsg="移动字典成功";
		}catch(Exception ex){
			ex.printStackTrace();
			rmsg="移动字典失败!";
		}		
		return rmsg;
	}

	@RequestMapping("/refeshEnum")
	@ResponseBody
	public String refeshEnum(HttpServletRequest request) throws Exception{
		//1.清空枚举字典缓存
		EnumUtil.refreshEnum();
		//2.清空数据字典缓存
		cachedic.clear();
		return "succ";
	}

	//选择字段，忽略自己
	@RequestMapping("/checkItemKeyExist")
	@ResponseBody
	public  Map<String, Object> checkItemKeyExist(Dictionary dictionary)throws Exception{
		Map<String, Object> map=new HashMap<String, Object>();	
		Long dicId=dictionary.getDicId();
		String itemKey=dictionary.getItemKey();
		//dicid为0，说明是新增，否则修改
		if(dicId==0){
			boolean rtn=dictionaryService.isItemKeyExists(itemKey);
			map.put("valid", !rtn);
		}else{
			boolean rtn=dictionaryService.isItemKeyExistsForUpdate(dicId, itemKey);
			map.put("valid", !rtn);
		}
		
		return map;
	}
		
	@RequestMapping("save")
	public ModelAndView save(ModelMap modelMap, HttpServletRequest request, Dictionary dictionary) throws Exception{
		String rmsg="";
		Long dicId=dictionary.getDicId();
		Long typeId=dictionary.getTypeId();
		Long parentId=dictionary.getParentId();
		dictionary.getItemKey();
		if(dicId==0){
			try{
				dicId=UniqueIdUtil.genId();
				dictionary.setDicId(dicId);
				dictionary.setSn(0L);
				//判断是否是第一个节点
				if(parentId.equals(typeId)){				
					dictionary.setParentId(typeId);
					dictionary.setNodePath(parentId+"."+dicId+".");
				}
				else{
					//获取父节点
					Dictionary parentDic=dictionaryService.selectOne(parentId);
					dictionary.setParentId(parentId);//自己的父节点
					dictionary.setNodePath(parentDic.getNodePath()+dicId+".");
				}
				dictionaryService.insert(dictionary);
				rmsg="添加字典成功!";
			}catch(Exception ex){
				rmsg="添加字典失败!";
			}
		}else{
			try{
				dictionaryService.update(dictionary);
				rmsg="编辑字典成功!";
			}catch(Exception e){
				rmsg="编辑字典失败!";
			}			
		}
		modelMap.put("message", rmsg);
		// edit re-reads isAdd and dicId from the request parameters, not from the saved
		// dictionary, so the form it shows depends on what the save request carried.
		return edit(modelMap, request);
	}

}

/*
 * Spring MVC handlers under /demo/club/ list, page, edit, save, delete and show clubs through
 * ClubService, and load each club's members through PeopleService. Save and delete do not choose a
 * view themselves. They put a message into the shared ModelMap and then call edit or list, so the
 * message reaches the page that method renders. A clubId of 0, the Club default, marks a new
 * record in both edit and save.
 */
package org.syvavex.gplat.demo.controller;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.AppUtil;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.demo.model.Club;
import org.syvavex.gplat.demo.model.People;
import org.syvavex.gplat.demo.service.ClubService;
import org.syvavex.gplat.demo.service.PeopleService;
import org.syvavex.gplat.misc.service.DictionaryService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/demo/club/")
public class ClubController {
	
	private static String CLUB_LIST="gresource/platform/demo/clubList.jsp";
	private static String CLUB_EDIT="gresource/platform/demo/clubEdit.jsp";
	private static String CLUB_GET="gresource/platform/demo/clubGet.jsp";
	private static String DESK_DEMO="gresource/platform/demo/desktopDemo.jsp";
	@Resource
	private  ClubService clubService;
	@Resource 
	private  PeopleService peopleService;
	//-----分页界面----
	@RequestMapping("list")
	@Action(description="查看社团表分页列表", operateType="社团管理")
	public ModelAndView list(ModelMap modelMap,Club club) throws Exception { 
		return new ModelAndView(CLUB_LIST, modelMap);
	}
	//-----分页数据-----
	@RequestMapping("getList")
	@ResponseBody
	public Object getList(Club club) throws Exception {
        // The JSON body is whatever easyUIJson builds from the bound filter fields and the page
        // settings returned by getPageBean.
        return clubService.easyUIJson(club, club.getPageBean());
	}
	//----编辑界面----
	@RequestMapping("edit")
	@Action(description="查看社团编辑", operateType="社团管理")
	public ModelAndView edit(ModelMap modelMap, Club club) throws Exception {
		// An existing club is reloaded by id, so the form shows stored values rather than request
		// fields. Its members are then looked up with the id passed as a string.
		if(0 != club.getClubId()){
			club=clubService.selectOne(club.getClubId());
			List<People> peolist=peopleService.getPeoByClubId(club.getClubId().toString());
			modelMap.put("peolist", peolist);
		}else{
			club = new Club();
		}
		modelMap.put("club", club);
		// The dictionary service is looked up from the application context at call time. Its
		// peopleSex entries go to the page as a JSON string.
		DictionaryService dicServ = AppUtil.getBean(DictionaryService.class);
   		modelMap.put("peopleSex", JsonUtil.toJson(dicServ.getByNodeKey("peopleSex"))); 
		return new ModelAndView(CLUB_EDIT, modelMap);
	}
	//----保存----
	@RequestMapping("save")
	@Action(description="查看社团保存", operateType="社团管理")
	public ModelAndView save(ModelMap modelMap, Club club,String clubdata) throws Exception {
		if(club.getClubId()== 0){
			// The new id must be set before savepeolist, which also receives it as its third
			// argument. It must also be set before edit, so edit reloads the saved club instead of
			// showing a blank form.
			club.setClubId(UniqueIdUtil.genId());
			clubService.savepeolist(club, clubdata, club.getClubId());
			modelMap.put("message", "保存成功！");
		}else{
			clubService.updpeolist(club, clubdata, club.getClubId());
			modelMap.put("message", "修改成功！");
		}
		return edit(modelMap, club);
	}
	//----删除----
	@RequestMapping("del")
	@Action(description="查看社团删除", operateType="社团管理")
	public ModelAndView del(ModelMap modelMap, String clubIds, Club club) throws Exception {
		// For clubIds "4,9" the array is ["4","9"]. Only a return value of exactly 1 from delClubs
		// gives the success message; any other value gives the failure message.
		String[] clubId=clubIds.split(",");
		int result=clubService.delClubs(clubId);
		if(result == 1){
			modelMap.put("message", "删除用户成功！");
		}else{
			modelMap.put("message", "删除用户失败！");
		}
		return list(modelMap, club);
	}
	//----查看----
	@RequestMapping("get")
	@Action(description="查看社团明细", operateType="社团管理")
	public ModelAndView get(ModelMap modelMap, Long clubId) throws Exception {
		Club club = clubService.selectOne(clubId);
		modelMap.put("club", club);
		return new ModelAndView(CLUB_GET, modelMap);
	}
	//主页栏目例子跳转
	@RequestMapping("desktop")
	@Action(description="主页栏目例子", operateType="主页例子")
	public ModelAndView desktop(ModelMap modelMap) throws Exception {
		modelMap.put("demomsg", "新tab");
		return new ModelAndView(DESK_DEMO, modelMap);
		}

}

/*
 * Spring MVC handlers under /demo/people/ list, page, edit, save, delete and show members through
 * PeopleService, with ClubService supplying the club choices for the forms. A member's clubs are
 * kept in one comma-separated string, which edit and get split into a list stored under "peoClub"
 * for the page. Save and delete put a message into the shared ModelMap and hand over to edit or
 * list to render it. A peopleId of 0, the People default, marks a new record.
 */
package org.syvavex.gplat.demo.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.demo.model.Club;
import org.syvavex.gplat.demo.model.People;
import org.syvavex.gplat.demo.service.ClubService;
import org.syvavex.gplat.demo.service.PeopleService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/demo/people/")
public class PeopleController {
	
	private static String PEOPLE_LIST="gresource/platform/demo/peopleList.jsp";
	private static String PEOPLE_EDIT="gresource/platform/demo/peopleEdit.jsp";
	private static String PEOPLE_GET="gresource/platform/demo/peopleGet.jsp";
	@Resource
	private  PeopleService peopleService;
	@Resource
	private  ClubService clubService;
	
	
	//-----分页界面----
		@RequestMapping("list")
		@Action(description="查看会员表分页列表", operateType="会员管理")
		public ModelAndView list(ModelMap modelMap,People people) throws Exception { 
			return new ModelAndView(PEOPLE_LIST, modelMap);
		}
		//-----分页数据-----
		@RequestMapping("getList")
		@ResponseBody
		public Object getList(People people) throws Exception {
			return peopleService.easyUIJson(people, people.getPageBean());
		}
		//----编辑界面----
		@RequestMapping("edit")
		@Action(description="查看会员编辑", operateType="会员管理")
		public ModelAndView edit(ModelMap modelMap, People people) throws Exception {
			// The club choices are fetched with an empty Club as the criteria, for both new and
			// existing members.
			List<Club> clublist=clubService.select(new Club());
			if(0 != people.getPeopleId()){
				people=peopleService.selectOne(people.getPeopleId());
				// Both fields are overwritten with fixed values after loading, so the form shows
				// these values rather than what was stored.
				people.setShuxing("zidian1,zidian2");
				people.setPingpu("nv");
				if(people.getPeopleClub()!=null && !"".equals(people.getPeopleClub())){
					// For peopleClub "4,9" the page gets peoClub ["4","9"]. A null or empty value
					// leaves peoClub out of the model.
					String[] peoClublist=people.getPeopleClub().split(",");
					List<String> peoClub=Arrays.asList(peoClublist);
					modelMap.put("peoClub", peoClub);
				}
			}else{
				people = new People();
			}
			modelMap.put("people", people);
			modelMap.put("clublist", clublist);
			return new ModelAndView(PEOPLE_EDIT, modelMap);
		}
		//----保存----
		@RequestMapping("save")
		@Action(description="查看会员保存", operateType="会员管理")
		public ModelAndView save(ModelMap modelMap, People people) throws Exception {
			
			// These two lines only write the bound values to standard output.
			System.out.println("--------------------测试平铺字典："+people.getPingpu());
			System.out.println("--------------------测试树形字典："+people.getShuxing());
			if(people.getPeopleId()== 0){
				people.setPeopleId(UniqueIdUtil.genId());
				if(people.getPeopleClub()!=null && !"".equals(people.getPeopleClub())){
				// Before insert, the submitted club string is replaced with what getpeopleClub
				// returns. A null or empty string is stored as sent.
				people.setPeopleClub(peopleService.getpeopleClub(people));
				}
				peopleService.insert(people);
				modelMap.put("message", "保存成功！");
			}else{
				if(people.getPeopleClub()!=null && !"".equals(people.getPeopleClub())){
				people.setPeopleClub(peopleService.getpeopleClub(people));
				}
				peopleService.update(people);
				modelMap.put("message", "修改成功！");
			}
			
			return edit(modelMap, people);
		}
		//----删除----
		@RequestMapping("del")
		@Action(description="查看会员删除", operateType="会员管理")
		public ModelAndView del(ModelMap modelMap, String peopleIds, People people) throws Exception {
			// The raw comma-separated id string is passed on unsplit. The success message is set
			// without checking any result.
			peopleService.delById(peopleIds);
			modelMap.put("message", "删除用户成功！");
			return list(modelMap, people);
		}
		//----查看----
		@RequestMapping("get")
		@Action(description="查看会员明细", operateType="会员管理")
		public ModelAndView get(ModelMap modelMap, Long peopleId) throws Exception {
			People people = peopleService.selectOne(peopleId);
			List<String> peoClub=new ArrayList<String>();
			// A value without a comma becomes a one-element list, so "" yields [""]. A null value
			// leaves the list empty.
			if(people.getPeopleClub()!=null){
				if(people.getPeopleClub().indexOf(",")!=-1){
					String[] peoClublist=people.getPeopleClub().split(",");
					peoClub=Arrays.asList(peoClublist);
				}else{
					peoClub.add(people.getPeopleClub());
				}
			}
			List<Club> clublist=clubService.select(new Club());
			modelMap.put("people", people);
			modelMap.put("peoClub", peoClub);
			modelMap.put("clublist", clublist);
			return new ModelAndView(PEOPLE_GET, modelMap);
		}
}

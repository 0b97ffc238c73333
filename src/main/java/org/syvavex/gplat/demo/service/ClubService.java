/*
 * Service for Club records that also keeps each club's member People rows in step. The save and
 * update methods write the club through the inherited insert or update, then parse a JSON array of
 * people and write each person through PeopleService, with clubId as the person's club link.
 * Queries and deletes go straight to ClubDao by named statement.
 */
package org.syvavex.gplat.demo.service;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.base.util.UniqueIdUtil;
import org.syvavex.gplat.demo.dao.ClubDao;
import org.syvavex.gplat.demo.model.Club;
import org.syvavex.gplat.demo.model.People;
import org.springframework.stereotype.Service;

@Service
public class ClubService extends AbsService<Club> {

	@Resource
	private ClubDao clubDao;
	
	@Resource
	private PeopleService peoService;

	@Override
	protected AbsDao<Club> getEntityDao() {
		return clubDao;
	}

	/**
	 * Runs the named paged query, taking paging from the club's own page bean.
	 */
	public List<Club> getClubByQuery(Club club) throws Exception {
		return clubDao.select("getClubByQuery", club,
				club.getPageBean());
	}
	 
	 /**
	  * Returns 1 when every id was deleted and 0 when any step threw. A non-numeric id rejected by
	  * Long.valueOf counts as a throw, and so does a null array; an empty array deletes nothing
	  * and returns 1.
	  */
	 public int delClubs(String[] clubId){
       try {
         for(int i = 0;i < clubId.length;i++){
           clubDao.delete("delById",Long.valueOf(clubId[i]));
         }
         return 1;
       } catch (Exception e) {
         e.printStackTrace();
         return 0;
       }
	 }
	 
	 /**
	  * clubId must not be null, because each person's club link is its toString. Only name, age,
	  * phone and sex are copied from each parsed entry, and every person gets a freshly generated
	  * id, so any ids in the JSON are ignored here.
	  */
	 public void savepeolist(Club club,String json,Long clubId) throws Exception{
	          insert(club);
	          List<People> peolist = JsonUtil.fromJson(json,List.class,People.class);
	          for(int i=0;i<peolist.size();i++){
   	               People peo =new People();
   	               peo.setPeopleId(UniqueIdUtil.genId());
   	               peo.setPeopleName(peolist.get(i).getPeopleName());
   	               peo.setPeopleAge(peolist.get(i).getPeopleAge());
   	               peo.setPeoplePhone(peolist.get(i).getPeoplePhone());
   	               peo.setPeopleClub(clubId.toString());
   	               peo.setPeopleSex(peolist.get(i).getPeopleSex());
   	              
   	               peoService.insert(peo);
   	            
	           }
	 }
	 
	 public void updpeolist(Club club, String json, Long clubId) throws Exception{
	   update(club);
	   List<People> peolist = JsonUtil.fromJson(json,List.class,People.class);
	   for(int i=0;i<peolist.size();i++){
              // An id of null or 0 marks a person new to the club, who gets a generated id and is
              // inserted. Any other id is updated in place, and the club link is set to clubId in
              // both branches.
              if(peolist.get(i).getPeopleId()==null || peolist.get(i).getPeopleId()==0){
                People peo =new People();
                peo.setPeopleId(UniqueIdUtil.genId());
                peo.setPeopleName(peolist.get(i).getPeopleName());
                peo.setPeopleAge(peolist.get(i).getPeopleAge());
                peo.setPeoplePhone(peolist.get(i).getPeoplePhone());
                peo.setPeopleClub(clubId.toString());
                peo.setPeopleSex(peolist.get(i).getPeopleSex());
                peoService.insert(peo);
                } else{
                   People peo =new People();
                   peo.setPeopleId(peolist.get(i).getPeopleId());
                   peo.setPeopleName(peolist.get(i).getPeopleName());
                   peo.setPeopleAge(peolist.get(i).getPeopleAge());
                   peo.setPeoplePhone(peolist.get(i).getPeoplePhone());
                   peo.setPeopleClub(clubId.toString());
                   peo.setPeopleSex(peolist.get(i).getPeopleSex());
                   peoService.update(peo);
                }
         }
	 }
}

/*
 * Service for People records, adding paged and by-club named queries on PeopleDao plus a helper
 * that turns a person's club array into one text value.
 */
package org.syvavex.gplat.demo.service;

import java.util.List;

import javax.annotation.Resource;

import org.syvavex.base.dao.AbsDao;
import org.syvavex.base.service.AbsService;
import org.syvavex.gplat.demo.dao.PeopleDao;
import org.syvavex.gplat.demo.model.People;
import org.springframework.stereotype.Service;

@Service
public class PeopleService extends AbsService<People> {

	@Resource
	private PeopleDao peopleDao;

	@Override
	protected AbsDao<People> getEntityDao() {
		return peopleDao;
	}

	public List<People> getPeopleByQuery(People people) throws Exception {
		return peopleDao.select("getPeopleByQuery",
				people, people.getPageBean());
	}

	public List<People> getPeoByClubId(String clubId) throws Exception {
		return peopleDao.select("getPeoByClubId",
				clubId);
	}

	/**
	 * Joins getPeopleClubs() with commas and no spaces, e.g. {"a","b"} gives "a,b". An empty array
	 * gives "", and the array must not be null.
	 */
	public String getpeopleClub(People people) {

		String peopleClub = "";
		// 将人员的社团名称传化为字符串
		for (int i = 0; i < people.getPeopleClubs().length; i++) {
			if (i == 0) {
				peopleClub += people.getPeopleClubs()[i];
			} else {
				peopleClub += "," + people.getPeopleClubs()[i];
			}
		}

		return peopleClub;
	}
}

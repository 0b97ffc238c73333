/*
 * Caches dictionary entries in memory for label lookup. refreshEnum loads every Dictionary row
 * through the Spring-managed DictionaryService and builds one map keyed by item key and one keyed
 * by node path, both mapping to the item name. Lookups read the current map without locking. Until
 * the first refresh both maps are empty, so every lookup returns the placeholder text.
 */
package org.syvavex.base.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.syvavex.gplat.misc.model.Dictionary;
import org.syvavex.gplat.misc.service.DictionaryService;

/**
 * 字典枚举 
 */
public class EnumUtil {	
	/**
	 * Volatile so that the reference swap in refreshEnum is seen by other threads.
	 */
	private static volatile Map<String, String> platmap = new HashMap<String, String>();
	private static volatile Map<String, String> treemap = new HashMap<String, String>();

	/**
	 * 字典值查询 
	 */
	public static String getPlatString(String key) {
		String rt = platmap.get(key);
		if (rt == null) {
			// A missing key returns a visible placeholder containing the key instead of null, so
			// callers can print the result directly.
			return "--" + key + ":字典空项--";
		}
		return rt;
	}
	
	/**
	 * 字典值查询
	 */
	public static String getTreeString(String key) {
		String rt = treemap.get(key);
		if (rt == null) {
			return "--" + key + ":字典空项--";
		}
		return rt;
	}


	/**
	 * 功能描述: 刷新字典
	 */
	public static void refreshEnum() throws Exception {
		// New maps are filled first and assigned only at the end, so readers never see a
		// half-filled map, and an exception leaves the old maps in place. When two rows share a
		// key, the later row wins.
		Map<String, String> plat = new HashMap<String, String>();
		Map<String, String> tree = new HashMap<String, String>();
		DictionaryService dictionaryService = AppUtil.getBean(DictionaryService.class);
		List<Dictionary> dictionaries = dictionaryService.select(new Dictionary());
		for (Dictionary dic : dictionaries) {
			plat.put(dic.getItemKey(), dic.getItemName());
			tree.put(dic.getNodePath(), dic.getItemName());
		}
		platmap = plat;
		treemap = tree;
	}
}

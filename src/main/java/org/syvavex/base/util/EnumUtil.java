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
	private static Map<String, String> platmap = new HashMap<String, String>();
	private static Map<String, String> treemap = new HashMap<String, String>();

	/**
	 * 字典值查询 
	 */
	public static String getPlatString(String key) {
		String rt = platmap.get(key);
		if (rt == null) {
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
		platmap.clear();
		treemap.clear();
		DictionaryService sv = AppUtil.getBean(DictionaryService.class);
		List<Dictionary> li = sv.select(new Dictionary());
		for (Dictionary dic : li) {
			platmap.put(dic.getItemKey(), dic.getItemName());
			treemap.put(dic.getNodePath(), dic.getItemName());
		}
	}
}

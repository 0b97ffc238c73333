/*
 * Uppercases the first character of a string, so "name" becomes "Name"; null or empty input is
 * returned as it is.
 */
package org.syvavex.base.util;

/**
 * 字符串工具
 */
public class StringUtil {

	/** 首字母大写 */
	public static String getFUStr(String str) {
		if (str == null || str.length() == 0) {
			return str;
		}
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}
}

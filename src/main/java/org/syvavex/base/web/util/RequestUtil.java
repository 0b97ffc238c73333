/*
 * Reads typed request parameters with defaults. A missing or empty value falls back to the
 * default, a non-empty value is trimmed, and number parsing builds on this. Also returns the
 * request bound to the current thread and splits comma-separated id lists.
 */
package org.syvavex.base.web.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 请求参数工具
 */
public class RequestUtil {

	public static HttpServletRequest getHttpServletRequest() {
		// Requires a request bound to this thread, as in a Spring MVC handler; otherwise
		// currentRequestAttributes throws IllegalStateException.
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
	}

	public static String getString(HttpServletRequest request, String key) {
		return getString(request, key, "");
	}

	public static String getString(HttpServletRequest request, String key, String def) {
		String value = request.getParameter(key);
		// Only null or "" falls back to def; "  " is not empty and comes back as "" after
		// trimming.
		return StringUtils.isEmpty(value) ? def : value.trim();
	}

	public static Long getLong(HttpServletRequest request, String key) {
		String value = getString(request, key, null);
		// A missing parameter gives null; a non-numeric value throws NumberFormatException.
		return value == null ? null : Long.valueOf(value);
	}

	public static long getLong(HttpServletRequest request, String key, long def) {
		Long value = getLong(request, key);
		return value == null ? def : value;
	}

	public static int getInt(HttpServletRequest request, String key) {
		return getInt(request, key, 0);
	}

	public static int getInt(HttpServletRequest request, String key, int def) {
		String value = getString(request, key, null);
		// A missing parameter gives def, such as 0 from getInt(request, key); "abc" throws
		// NumberFormatException.
		return value == null ? def : Integer.parseInt(value);
	}

	/** 来源页面 */
	public static String getPrePage(HttpServletRequest request) {
		return request.getHeader("Referer");
	}

	/** 逗号分隔的id串转为数组 */
	public static Long[] getLongAryByStr(String str) {
		// Adjacent commas count as one separator and each part is trimmed, so "1,,2" gives [1, 2]
		// and "1, 2" gives [1, 2].
		String[] parts = StringUtils.split(str, ",");
		Long[] ary = new Long[parts.length];
		for (int i = 0; i < parts.length; i++) {
			ary[i] = Long.valueOf(parts[i].trim());
		}
		return ary;
	}
}

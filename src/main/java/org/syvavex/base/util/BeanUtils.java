/*
 * Tries to load the named class and build one instance; any Throwable, constructor errors
 * included, gives false.
 */
package org.syvavex.base.util;

/**
 * 类工具
 */
public class BeanUtils {

	/** 类是否存在并可实例化 */
	public static boolean validClass(String className) {
		try {
			Class.forName(className).newInstance();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
}

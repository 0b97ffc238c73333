/*
 * Generates long ids as milliseconds times 1000. When the time has not advanced, the previous id
 * is stepped by one, so ids keep rising even if the clock stalls or goes back.
 */
package org.syvavex.base.util;

/**
 * 主键生成: 毫秒时间戳*1000加序号, 单进程内唯一且递增
 */
public class UniqueIdUtil {

	private static long last = 0;

	public static synchronized long genId() {
		long id = System.currentTimeMillis() * 1000;
		// For example, two calls in the same millisecond 5 give 5000 and then 5001.
		last = id > last ? id : last + 1;
		return last;
	}
}

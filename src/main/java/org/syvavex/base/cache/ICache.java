/*
 * Contract for a key-value cache whose entries live a given number of seconds; UserRole is a
 * shared key constant.
 */
package org.syvavex.base.cache;

/**
 * 缓存接口
 */
public interface ICache {

	String UserRole = "UserRole";

	public void add(String key, Object value, long seconds);

	public void delByKey(String key);

	public void clearAll();

	public Object getByKey(String key);

	public boolean containKey(String key);
}

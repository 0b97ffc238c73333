/*
 * Jackson JSON helpers that share one mapper set to ignore unknown properties. Parsing can target
 * a plain class, or a generic type built from a container class and element classes. Failures in
 * both directions are wrapped in IllegalArgumentException.
 */
package org.syvavex.base.util;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.syvavex.base.web.CustomJacksonObjectMapper;

/**
 * json转换(Jackson)
 */
public class JsonUtil {

	/**
	 * Configured once in the static block below, before any use.
	 */
	private static final ObjectMapper mapper = new CustomJacksonObjectMapper();

	static {
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public static String toJson(Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** json转为对象; 给出元素类型时转为该集合类型, 如 fromJson(s, List.class, People.class) */
	@SuppressWarnings("unchecked")
	public static <T> T fromJson(String json, Class<?> collectionClass, Class<?>... elementClasses) {
		try {
			// With no element classes, Map.class yields a map of Jackson's default value types.
			// With List.class and People.class, the elements become People.
			if (elementClasses.length == 0) {
				return (T) mapper.readValue(json, collectionClass);
			}
			return (T) mapper.readValue(json, mapper.getTypeFactory().constructParametricType(collectionClass, elementClasses));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}

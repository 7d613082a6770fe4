package com.elbebex.mastersim.view.web.sub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON of the page bridge: the pages pass their parameters as JSON text.
 */
public final class JsonUtils {
	private static final Gson GSON = new Gson();

	private JsonUtils() {
	}

	public static <T> T fromJson(String json, Class<T> cls) {
		return GSON.fromJson(json, cls);
	}

	/**
	 * A JSON object as a map; empty or null text gives an empty map.
	 */
	public static Map<String, Object> fromJsonAsMap(String json) {
		Map<String, Object> map = GSON.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
		return map == null ? new HashMap<>() : map;
	}
}

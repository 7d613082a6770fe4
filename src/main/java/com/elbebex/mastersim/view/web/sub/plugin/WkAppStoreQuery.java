package com.elbebex.mastersim.view.web.sub.plugin;

import java.util.Map;

/**
 * The app a page names in an app-store call: its id on the app store ("appHid"), its package, and
 * for a download its URL and name.
 */
public class WkAppStoreQuery {
	private final String appHid;
	private final String packageName;
	private final String url;
	private final String name;

	public WkAppStoreQuery(Map<String, Object> params) {
		appHid = string(params, "appHid");
		packageName = string(params, "packageName");
		url = string(params, "url");
		name = string(params, "name");
	}

	private static String string(Map<String, Object> params, String key) {
		Object value = params == null ? null : params.get(key);
		return value == null ? "" : value.toString();
	}

	public String getAppHid() {
		return appHid;
	}

	public String getPackageName() {
		return packageName;
	}

	String getUrl() {
		return url;
	}

	String getName() {
		return name;
	}
}

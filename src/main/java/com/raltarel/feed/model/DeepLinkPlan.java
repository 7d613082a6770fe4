/*
 * Holds one deep-link plan parsed from a flat JSON object. toJson writes it back under the same
 * keys, so its output can be given to the constructor again, and toString returns that JSON text.
 */
package com.raltarel.feed.model;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class DeepLinkPlan {
	private int planId;
	private String app;
	private String uri;
	private int dtype;
	private String scene;
	private int freq;
	private int priority;
	private String successUrl;
	private String landingPage;

	public DeepLinkPlan(String json) {
		// Null or empty input skips parsing and leaves Java defaults, so priority is then 0, not
		// 99, and the strings are null.
		if (json != null && json.length() > 0) {
			try {
				JSONObject jo = new JSONObject(json);
				planId = jo.optInt("plan_id");
				app = jo.optString("app");
				uri = jo.optString("uri");
				dtype = jo.optInt("dtype");
				// When a key is missing, scene becomes "all", freq 1, priority 99 and landing_page
				// empty. Other missing ints read as 0 and other missing strings as empty.
				scene = jo.optString("scene", "all");
				freq = jo.optInt("freq", 1);
				priority = jo.optInt("priority", 99);
				successUrl = jo.optString("success_url");
				landingPage = jo.optString("landing_page", "");
			} catch (JSONException e) {
				Logger.d(e);
			}
		}
	}

	public String getApp() {
		return app;
	}

	public int getDtype() {
		return dtype;
	}

	public String getLandingPage() {
		return landingPage;
	}

	public String getUri() {
		return uri;
	}

	public JSONObject toJson() {
		JSONObject value = new JSONObject();
		try {
			value.put("plan_id", planId);
			value.put("app", StringUtils2.toStringSafe(app));
			value.put("uri", StringUtils2.toStringSafe(uri));
			value.put("dtype", dtype);
			value.put("scene", StringUtils2.toStringSafe(scene));
			value.put("freq", freq);
			value.put("priority", priority);
			value.put("success_url", StringUtils2.toStringSafe(successUrl));
			value.put("landing_page", StringUtils2.toStringSafe(landingPage));
		} catch (JSONException e) {
			Logger.d(e);
		}
		return value;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}
}

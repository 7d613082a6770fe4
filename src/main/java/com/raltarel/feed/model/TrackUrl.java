/*
 * Holds one tracking URL and a boolean pos flag, read from and written to a JSON object with the
 * keys "url" and "pos".
 */
package com.raltarel.feed.model;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class TrackUrl {

	private String url;
	private boolean pos;

	public TrackUrl() {

	}

	public String getUrl() {
		return url;
	}

	public boolean getPos() {
		return pos;
	}

	public JSONObject toJson() {
		JSONObject value = new JSONObject();
		try {
			value.put("url", StringUtils2.toStringSafe(url));
			value.put("pos", pos);
		} catch (JSONException e) {
			Logger.d(e);
		}
		return value;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}

	public TrackUrl(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			url = jo.optString("url");
			pos = jo.optBoolean("pos");
		} catch (Exception e) {
			Logger.d(e);
		}
	}

}

package com.elbebex.mastersim.view.web.sub.plugin;

import android.content.Context;

import com.elbebex.mastersim.crash.FetchParamsUtils;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.view.web.sub.WebAppInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Client information for an authorized page, and the signing of page data.
 */
public final class SecretInfoPlugIn {
	private SecretInfoPlugIn() {
	}

	/**
	 * The values of the "keys" the page asks for (the keys of getcltInfo), as a JSON object; an
	 * unauthorized page gets an empty answer.
	 */
	public static String fetchInfo(AuthPlugIn authPlugIn, WebAppInterface webAppInterface, Map<String, Object> params) {
		if (authPlugIn == null || !authPlugIn.isAuthorized()) {
			return "";
		}
		JSONObject result = new JSONObject();
		try {
			JSONArray keys = new JSONArray(String.valueOf(params.get("keys")));
			for (int i = 0; i < keys.length(); i++) {
				String key = keys.optString(i);
				result.put(key, webAppInterface.getcltInfo(key));
			}
		} catch (Exception e) {
			return "";
		}
		return result.toString();
	}

	/**
	 * Signs the page's data (a JSON object of fields, else one "data" field) the way the app signs
	 * its own requests (FetchParamsUtils.signParScmd) and answers the signed fields as JSON.
	 */
	public static String signParams(Context context, String data, UserModel userModel, LocationModel locationModel) {
		HashMap<String, String> fields = new HashMap<String, String>();
		try {
			JSONObject json = new JSONObject(data);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				fields.put(key, json.optString(key));
			}
		} catch (Exception e) {
			fields.put("data", data);
		}
		return new JSONObject(FetchParamsUtils.signParScmd(fields)).toString();
	}
}

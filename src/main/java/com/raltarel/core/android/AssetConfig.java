/*
 * Reads a JSON asset once at construction and serves typed, read-only lookups from the parsed
 * object. The constructor loads the whole asset into memory, decodes it as UTF-8 and hands the
 * text to parseJson. If reading or parsing fails, json stays null and every getter falls back to
 * its default or to null. Getters first check that the key exists, so a missing key never reaches
 * org.json, and a value of the wrong type is logged and treated as absent.
 */
package com.raltarel.core.android;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Config2;
import app.common.base.FileUtils2;
import app.common.base.Logger;

public class AssetConfig implements Config2 {
	/**
	 * Null when the asset could not be read or did not parse as a JSON object; every lookup tests
	 * for this first.
	 */
	private JSONObject json;
	
	public AssetConfig(Context context, String filename) {
		// Stays null if open or copy throws, which makes parseJson skip parsing and leaves the
		// config empty.
		String assent = null;
		AssetManager assetManager = context.getAssets();
		InputStream is = null;
		try {
			is = assetManager.open(filename);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			FileUtils2.copyStream(is, baos);
			assent = new String(baos.toByteArray(), "UTF-8");
		} catch (IOException e) {
			Logger.logException(e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Logger.logException(e);
				}
			}
		}
		
		parseJson(assent);
		Logger.logInfo("Init asset config OK:" + filename);
	}
	
	private void parseJson(String json) {
		// Null or empty text keeps json null instead of letting the JSONObject constructor throw.
		if (json != null && json.length() != 0) {
			try {
				this.json = new JSONObject(json);
			} catch (JSONException e) {
				Logger.logException(e);
			}
		}
	}

	@Override
	public boolean contains(String key) {
		if (json != null) {
			return json.has(key);
		}
		return false;
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		if (json != null && json.has(key)) {
			try {
				// org.json coerces where it can, so a string "true" reads as true; a value it
				// cannot convert throws, and the default is returned.
				return json.getBoolean(key);
			} catch (JSONException e) {
				Logger.logException(e);
				return defaultValue;
			}
		}
		return defaultValue;
	}

	@Override
	public int getInt(String key, int defaultValue) {
		if (json != null && json.has(key)) {
			try {
				return json.getInt(key);
			} catch (JSONException e) {
				Logger.logException(e);
				return defaultValue;
			}
		}
		return defaultValue;
	}

	@Override
	public JSONArray getJSONArray(String key) {
		if (json != null && json.has(key)) {
			try {
				return json.getJSONArray(key);
			} catch (JSONException e) {
				Logger.logException(e);
				return null;
			}
		}
		return null;
	}

	@Override
	public JSONObject getJSONObject(String key) {
		if (json != null && json.has(key)) {
			try {
				return json.getJSONObject(key);
			} catch (JSONException e) {
				Logger.logException(e);
				return null;
			}
		}
		return null;
	}

	@Override
	public long getLong(String key, long defaultValue) {
		if (json != null && json.has(key)) {
			try {
				return json.getLong(key);
			} catch (JSONException e) {
				Logger.logException(e);
				return defaultValue;
			}
		}
		return defaultValue;
	}

	@Override
	public String getString(String key, String defaultValue) {
		if (json != null && json.has(key)) {
			try {
				return json.getString(key);
			} catch (JSONException e) {
				Logger.logException(e);
				return defaultValue;
			}
		}
		return defaultValue;
	}

	@Override
	public Set<String> keySet() {
		if (json != null) {
			Iterator<?> keys = json.keys();
			if (keys != null) {
				Set<String> ks = new HashSet<String>();
				while (keys.hasNext()) {
					ks.add((String) keys.next());
				}
				return ks;
			}
		}
		return null;
	}

	@Override
	public boolean setBoolean(String key, boolean value) {
		// Setters always throw, so they never return a result that callers could check.
		throw new IllegalArgumentException("Asset config is read only");
	}

	@Override
	public boolean setInt(String key, int value) {
		throw new IllegalArgumentException("Asset config is read only");
	}
	
	@Override
	public String toString() {
		return (json != null ? json.toString() : "empty config");
	}
}

/*
 * Caches one AssetConfig per asset file name for the life of the process, so each file is normally
 * read and parsed once.
 */
package com.raltarel.core.android;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import app.common.base.Config2;

public class AssetConfigCache {

	private static ConcurrentHashMap<String, Config2> configCache = new ConcurrentHashMap<String, Config2>();
	
	public static Config2 getConfig(Context context, String fileName) {
		Config2 config = configCache.get(fileName);
		// The context is only used when a file is first loaded.
		if (config == null) {
			config = new AssetConfig(context, fileName);
			configCache.put(fileName, config);
		}
		
		return config;
	}
}

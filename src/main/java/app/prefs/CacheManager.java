/*
 * Gives one process-wide access point for cached settings that forwards every read and write to a
 * CacheStore supplied later through setStore. Until a store is set, each call falls back: contains
 * checks return false, typed getters return the caller's default, getJsonArray and getKeys return
 * null, and putIntMap does nothing.
 */
package app.prefs;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;

/**
 * 缓存保存及读取管理类
 */
public class CacheManager {

	private static CacheManager instance;
	private CacheStore store;
	
	private CacheManager(){
	}
	
	public static CacheManager getInstance() {
		if (instance == null) {
			synchronized (CacheManager.class) {
				if (instance == null) {
					instance = new CacheManager();
				}
			}
		}
		return instance;
	}

	public boolean contains(String key) {
		// The field is copied into a local first, so the null check and the call use the same
		// store even if setStore swaps it in between.
		CacheStore store = this.store;
		if(store!=null){
			return store.contains(key);
		}
		return false;
	}
	public boolean containsEncrypted(String key) {
		CacheStore store = this.store;
		if(store!=null){
			return store.containsEncrypted(key);
		}
		return false;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		CacheStore store = this.store;
		if(store!=null){
			return store.getBoolean(key, defaultValue);
		}
		return defaultValue;
	}

	public int getInt(String key, int defaultValue) {
		CacheStore store = this.store;
		if(store!=null){
			return store.getInt(key, defaultValue);
		}
		return defaultValue;
	}

	public JSONArray getJsonArray(String key) {
		CacheStore store = this.store;
		if (store != null) {
			return store.getJSONArray(key);
		}
		return null;
	}

	public long getLong(String key, long defaultValue) {
		CacheStore store = this.store;
		if(store!=null){
			return store.getLong(key, defaultValue);
		}
		return defaultValue;
	}

	public String getString(String key, String defaultValue) {
		CacheStore store = this.store;
		if(store!=null){
			return store.getString(key, defaultValue);
		}
		return defaultValue;
	}

	public Set<String> getKeys() {
		CacheStore store = this.store;
		if(store != null){
			return store.keySet();
		}
		return null;
	}


    public byte[] getBytes(String key, byte[] defaultValue) {
		CacheStore store = this.store;
		if(store!=null){
            return store.getBytes(key, defaultValue);
        }
		return defaultValue;
	}

	public void putIntMap(HashMap<String, Integer> map){
		CacheStore store = this.store;
		if(store!=null){
			store.putIntMap(map);
		}
	}

    /**
     * Nothing is copied or checked; passing null sends every later call back to its fallback
     * result.
     */
    public void setStore(CacheStore store) {
        this.store = store;
    }
}

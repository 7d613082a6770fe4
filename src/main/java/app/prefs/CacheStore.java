/*
 * Store contract for CacheManager, adding encrypted-key checks, bulk int writes and byte arrays to
 * Config2.
 */
package app.prefs;

import app.common.base.Config2;

import java.util.HashMap;

public interface CacheStore extends Config2 {

	boolean containsEncrypted(String key);

	void putIntMap(HashMap<String, Integer> map);

    byte[] getBytes(String key, byte[] defaultValue);
}

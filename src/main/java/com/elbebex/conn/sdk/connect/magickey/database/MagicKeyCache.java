/*
 * Process-wide, lock-guarded map from a caller-chosen string key to KeyInfo, offering put, get and
 * remove.
 */
package com.elbebex.conn.sdk.connect.magickey.database;

import com.elbebex.conn.sdk.connect.magickey.model.KeyInfo;

import java.util.HashMap;

public class MagicKeyCache {
    private static MagicKeyCache instance;
    private HashMap<String, KeyInfo> keyMap = new HashMap();

    public void put(String key, KeyInfo keyInfo) {
        synchronized (this) {
            this.keyMap.put(key, keyInfo);
        }
    }

    /**
     * Returns null when the key was never put or has since been removed.
     */
    public KeyInfo get(String key) {
        KeyInfo keyInfo;
        synchronized (this) {
            keyInfo = this.keyMap.get(key);
        }
        return keyInfo;
    }

    public void remove(String key) {
        synchronized (this) {
            this.keyMap.remove(key);
        }
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized MagicKeyCache getInstance() {
        if (instance == null) {
            instance = new MagicKeyCache();
        }
        return instance;
    }
}

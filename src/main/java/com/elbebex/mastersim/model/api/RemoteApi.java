package com.elbebex.mastersim.model.api;

/**
 * Key lookup for the web pages' ad requests. The app ships only placeholder keys, and the real
 * ones are not part of it, so a key is used as it is given.
 */
public class RemoteApi {
    public static String getReallyKey(String key) {
        return key;
    }
}

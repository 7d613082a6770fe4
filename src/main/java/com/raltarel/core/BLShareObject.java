/*
 * Keeps objects in a static map under generated string keys, so code can hand an object to other
 * code by passing only its key; put stores it, get reads it, and take reads and removes it in one
 * step.
 */
package com.raltarel.core;

import java.util.HashMap;

public class BLShareObject {

    private static HashMap<String, Object> objects = new HashMap<String, Object>();

    public static Object get(String key) {
        if (key == null || key.length() == 0) {
            return null;
        } else {
            return objects.get(key);
        }
    }

    public static String put(Object object) {
        String key = null;
        if (object != null) {
            // The key is the class name, a dash and the hash code; if that key is already taken,
            // the current milliseconds are appended so the new object does not overwrite the old
            // one.
            key = object.getClass().getName() + "-" + object.hashCode();
            if (objects.containsKey(key)) {
                key += System.currentTimeMillis();
            }
            objects.put(key, object);
        }
        return key;
    }

    public static void remove(String key) {
        if (key != null && key.length() != 0) {
            objects.remove(key);
        }
    }

    public static Object take(String key) {
        if (key == null || key.length() == 0) {
            return null;
        } else {
            return objects.remove(key);
        }
    }

}

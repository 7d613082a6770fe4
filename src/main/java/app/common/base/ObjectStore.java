package app.common.base;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands an object from one screen to another inside the process: the sender puts it under a key
 * that it passes along (for example in the "extra" argument), the receiver gets it.
 */
public class ObjectStore {

    private static final ConcurrentHashMap<String, Object> objects = new ConcurrentHashMap<String, Object>();

    public static void put(String key, Object value) {
        objects.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return key != null ? (T) objects.get(key) : null;
    }
}

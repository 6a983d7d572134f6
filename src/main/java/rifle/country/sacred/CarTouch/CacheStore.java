package rifle.country.sacred.CarTouch;

import java.util.HashMap;

/**
 * In-memory cache of values by key (e.g. "systemList" holds the system message list).
 */
public class CacheStore {

    private static final HashMap<String, Object> cache = new HashMap<>();

    public static synchronized Object get(String key) {
        return cache.get(key);
    }

    public static synchronized void put(String key, Object value) {
        cache.put(key, value);
    }
}

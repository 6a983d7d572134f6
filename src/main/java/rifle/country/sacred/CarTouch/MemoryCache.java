package rifle.country.sacred.CarTouch;

import com.s.ma;

import com.s.s;

import androidx.collection.LruCache;


/**
 * Process-wide holder of a public static LruCache keyed by String, with native static methods
 * around it.
 */
public class MemoryCache {
    /**
     * Has no initializer, so it stays null until assigned, and direct use before then throws
     * NullPointerException.
     */
    public static LruCache<String, Object> cache;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1495, MemoryCache.class);
        ma.O0000oO0_1495_40(MemoryCache.class);
    }

    public static native void init();

    public static native void oOoo0o(String key, Object o);

    public static native void eu();

    public static native Object ooo0OO0o(String path);
}

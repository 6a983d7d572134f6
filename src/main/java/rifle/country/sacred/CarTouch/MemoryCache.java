package rifle.country.sacred.CarTouch;

import androidx.collection.LruCache;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * One shared static cache for the whole process; it is null until native code assigns it.
 */
public class MemoryCache {
    public static LruCache<String, Object> cache;

    static {
        // binds the native implementations of this class
        NativeLoader.O0000oO0(1495, MemoryCache.class);
        NativeClassHooks.O0000oO0_1495_40(MemoryCache.class);
    }

    /**
     * Expected to run before the put and get methods use cache.
     */
    public static native void init();

    public static native void oOoo0o(String key, Object o);

    public static native void eu();

    public static native Object ooo0OO0o(String path);
}

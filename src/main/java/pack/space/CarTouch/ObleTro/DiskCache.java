/*
 * An in-memory map of objects held under a soft reference, plus a directory path under the app
 * cache, with native methods to store a value by key and to load one by key and Class through a
 * Callback.
 */
package pack.space.CarTouch.ObleTro;

import com.base.common.AppMain;
import com.s.ma;
import com.s.s;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DiskCache {
    public static DiskCache instance;
    /**
     * Built at field initialisation, so AppMain.getApp() must already return the application
     * before any DiskCache is constructed.
     */
    public String cacheDir = AppMain.getApp().getCacheDir().toString() + "/cacheMap/";
    /**
     * The garbage collector may clear a soft reference under memory pressure, after which get()
     * returns null. ConcurrentHashMap also rejects null keys and values.
     */
    public SoftReference<Map<String, Object>> cacheMap = new SoftReference<>(new ConcurrentHashMap());

    static {
        // Registers this class's native methods.
        s.O0000oO0(1255, DiskCache.class);
        ma.O0000oO0_1255_40(DiskCache.class);
    }

    public interface Callback {
        void onResult(Object result);
    }

    public static native DiskCache br();

    public native void oOoo0o(String key, Object value);

    public native void o000oOO0(String key, Class type, Callback callback);
}

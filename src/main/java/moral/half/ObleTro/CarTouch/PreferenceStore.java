package moral.half.ObleTro.CarTouch;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.com.google.gson.Gson;
import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Keeps one shared Gson and a SharedPreferences reference; the static instance field is set by the
 * native factory, not by the constructor.
 */
public class PreferenceStore {
    public static PreferenceStore instance;
    public Gson gson;
    public SharedPreferences mSysPreferences = null;

    static {
        ClassRegistry.register(941, PreferenceStore.class);
        NativeClassHooks.registerNatives941_50(PreferenceStore.class);
    }

    public PreferenceStore() {
        // The preferences stay null until readPreference is called with a Context.
        mSysPreferences = null;
        gson = new Gson();
    }
    /**
     * Native factory that takes a Context and returns the store.
     */
    public static native PreferenceStore O0Ooo(Context ctx);

    public native void setStringValue(String key, String value);

    public native String getStringValue(String key);

    public native SharedPreferences readPreference(Context context);
}

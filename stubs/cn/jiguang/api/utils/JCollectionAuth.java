package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JCore's JCollectionAuth (JPush/JCore Android SDK, not served by any registry).
 * Nothing is collected and no process is woken on this machine; the switches are only logged.
 */
public class JCollectionAuth {
    private static final String TAG = "JCollectionAuth";

    public static void setAuth(Context context, boolean enable) {
        Log.d(TAG, "setAuth " + enable);
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        Log.d(TAG, "enableAutoWakeup " + enable);
    }
}

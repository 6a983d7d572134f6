package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JPush's JPushInterface (JPush Android SDK, not served by any registry).
 * There is no push service on this machine: calls are accepted (and logged in debug mode), nothing is sent.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: no push service here, nothing is registered");
        }
    }

    public static void onResume(Context context) {
        if (debugMode) {
            Log.d(TAG, "onResume " + context);
        }
    }

    public static void onPause(Context context) {
        if (debugMode) {
            Log.d(TAG, "onPause " + context);
        }
    }

    public static void setTags(Context context, int sequence, java.util.Set<String> tags) {
        if (debugMode) {
            Log.d(TAG, "setTags " + sequence + " " + tags + ": no push service here");
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (debugMode) {
            Log.d(TAG, "setAlias " + sequence + " " + alias + ": no push service here");
        }
    }
}

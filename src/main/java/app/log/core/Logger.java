package app.log.core;

import android.util.Log;

/**
 * Log output through android.util.Log. Calls without a tag use TAG. In release mode only errors
 * are written.
 */
public class Logger {

    public static final String TAG = "Logger";

    private static boolean releaseMode = false;

    public static void enableReleaseMode() {
        releaseMode = true;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (!releaseMode) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (!releaseMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

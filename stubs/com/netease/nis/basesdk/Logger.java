package com.netease.nis.basesdk;

import android.util.Log;

/**
 * Stand-in for the NetEase Yidun base SDK's Logger (not served by any registry): writes to the
 * device log.
 */
public class Logger {
    private static final String TAG = "NISLogger";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

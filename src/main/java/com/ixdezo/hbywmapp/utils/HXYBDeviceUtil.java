package com.ixdezo.hbywmapp.utils;

import android.content.Context;
import android.os.Build;

/** Device facts the servers are told, and dp to pixel conversion. */
public class HXYBDeviceUtil {

    private static final HXYBDeviceUtil INSTANCE = new HXYBDeviceUtil();

    public static HXYBDeviceUtil instance() {
        return INSTANCE;
    }

    /** Brand, model and Android version, e.g. "google Pixel 8 Android 14". */
    public static String getDeviceInfo2(Context context) {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public int dip2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

package lib.adapter.click.util;

import android.os.SystemClock;

/**
 * Guards against rapid repeated taps: a tap within MIN_DELAY_TIME of the last accepted one is fast.
 */
public class ClickUtil {

    public static final long MIN_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

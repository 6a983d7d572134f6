package team.damage.attend;

import com.ixdezo.hbywmapp.utils.HXYBLogger;

/**
 * Log helper of the trading screens. It hands every line to the app's logger
 * {@link HXYBLogger}, so one switch (HXYBLogger.disableLogger) silences both. Calls without a tag
 * use the app's default tag.
 */
public class LogUtil {

    public static void i(String msg) {
        HXYBLogger.INSTANCE.i(String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        HXYBLogger.INSTANCE.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        HXYBLogger.INSTANCE.e(String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        HXYBLogger.INSTANCE.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        HXYBLogger.INSTANCE.d(String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        HXYBLogger.INSTANCE.d(String.valueOf(tag), String.valueOf(msg));
    }
}

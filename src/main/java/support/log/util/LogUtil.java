/*
 * Writes error and info lines to Android's Log; exception lines always use the fixed tag below.
 */
package support.log.util;

import android.util.Log;

/** Logging of the config code. */
public class LogUtil {

  private static final String TAG = "LogUtil";

  public static void e(Throwable e) {
    Log.e(TAG, String.valueOf(e), e);
  }

  public static void e(String tag, String msg) {
    // String.valueOf turns a null message into the text "null".
    Log.e(tag, String.valueOf(msg));
  }

  public static void i(String tag, String msg) {
    Log.i(tag, String.valueOf(msg));
  }
}

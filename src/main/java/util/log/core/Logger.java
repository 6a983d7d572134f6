/*
 * Sends the screen-route messages to the Android log, at info or at debug level.
 */
package util.log.core;

import android.util.Log;

/** Logging of the screen routes. */
public class Logger {

  public static void i(String tag, String msg) {
    // An empty tag falls back to "ActivityManager", and a null message is logged as "null".
    Log.i(tag.isEmpty() ? "ActivityManager" : tag, String.valueOf(msg));
  }

  public static void d(String tag, String msg) {
    Log.d(tag.isEmpty() ? "ActivityManager" : tag, String.valueOf(msg));
  }
}

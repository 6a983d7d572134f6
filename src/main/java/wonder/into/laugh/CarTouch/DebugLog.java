package wonder.into.laugh.CarTouch;

import android.util.Log;

/** Debug logging of the main screen. */
public class DebugLog {

  public static void i(String tag, String msg) {
    Log.i(tag, String.valueOf(msg));
  }
}

package rifle.country.sacred.CarTouch;

import android.util.Log;

/**
 * Calls from the main screen into the app's other modules by name. The modules that answered
 * these calls (e.g. "systemList") are not in the tree: a call is logged and goes no further.
 */
public class ModuleBridge {

  private static boolean initialised;

  public static void init() {
    initialised = true;
  }

  public static void invoke(String name, Object[] args) {
    Log.i("ModuleBridge", name + (initialised ? "" : " (before init)") + ": no module answers");
  }
}

package notice.system.check.core;

import android.app.Activity;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

/** Checks, when the app comes back to the foreground, whether it may show notifications. */
public class NotificationChecker {

  private static final NotificationChecker INSTANCE = new NotificationChecker();
  private boolean enabled = true;

  public static NotificationChecker getInstance() {
    return INSTANCE;
  }

  public void check(Activity activity) {
    enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
    Log.i("NotificationChecker", "notifications enabled: " + enabled);
  }
}

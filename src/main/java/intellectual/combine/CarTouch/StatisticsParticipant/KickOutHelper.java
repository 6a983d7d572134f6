package intellectual.combine.CarTouch.StatisticsParticipant;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells the user that the account was logged in elsewhere. */
public class KickOutHelper {

  public static void show(Activity activity, String content) {
    if (activity.isFinishing()) return;
    new AlertDialog.Builder(activity).setMessage(content)
        .setPositiveButton(android.R.string.ok, null).show();
  }
}

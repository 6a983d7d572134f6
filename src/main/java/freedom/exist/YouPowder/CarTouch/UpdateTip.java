package freedom.exist.YouPowder.CarTouch;

import android.app.Activity;
import android.app.AlertDialog;

import constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack;

/**
 * Tells of a new version on the screen in front: a forced update can't be dismissed, a normal one
 * can.
 */
public class UpdateTip {

    public void showForceUpdate(String title, String content) {
        show(title, content, false);
    }

    public void showUpdate(String title, String content) {
        show(title, content, true);
    }

    private void show(String title, String content, boolean cancelable) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(content).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null).show());
    }
}

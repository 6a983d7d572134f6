/*
 * Puts a message in a popup window at the top centre of an activity, 120 pixels below the top of
 * its decor view, and keeps isDismissed in step with it. show clears the flag, and the dismiss
 * listener set in the constructor sets it again whenever the window closes, whether through hidden
 * or any other way.
 */
package code.story.StatisticsParticipant.CarTouch;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A short message over the top of a screen, which its screen can update or hide. */
public class ToastPopWindow {

    private final Activity activity;
    private final TextView text;
    private final PopupWindow window;
    public boolean isDismissed = true;

    public ToastPopWindow(Activity activity, String message) {
        this.activity = activity;
        text = new TextView(activity);
        text.setPadding(24, 16, 24, 16);
        text.setBackgroundColor(0xCC000000);
        text.setTextColor(0xFFFFFFFF);
        text.setText(message);
        window = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOnDismissListener(() -> isDismissed = true);
    }

    public void updateText(String message) {
        text.setText(message);
    }

    public void show() {
        // A finishing activity gets no popup, and isDismissed keeps the value it had.
        if (activity.isFinishing()) return;
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 120);
        isDismissed = false;
    }

    public void hidden() {
        window.dismiss();
    }
}

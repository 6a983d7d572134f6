package counter.level.StatisticsParticipant;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with a message, shown while a screen waits; the one shown last can be found. */
public class LoadingDialog extends Dialog {

    private static LoadingDialog current;

    private LoadingDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
    }

    public static LoadingDialog showDialog(Activity activity, String title, String message) {
        LoadingDialog dialog = new LoadingDialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setPadding(32, 32, 32, 32);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        content.addView(text);
        dialog.setTitle(title);
        dialog.setContentView(content);
        dialog.show();
        current = dialog;
        return dialog;
    }

    public static LoadingDialog getCurrentDialog() {
        return current;
    }
}

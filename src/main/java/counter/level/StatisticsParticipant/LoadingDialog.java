package counter.level.StatisticsParticipant;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with a message, shown while a screen waits; the one shown last can be found. */
public class LoadingDialog extends Dialog {

    private static LoadingDialog current;

    private View loadingView;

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
        dialog.loadingView = content;
        dialog.show();
        current = dialog;
        return dialog;
    }

    /** The dialog's content (spinner and message), so a screen can hide it and show its own progress. */
    public View getLoadingView() {
        return loadingView;
    }

    public static LoadingDialog getCurrentDialog() {
        return current;
    }
}

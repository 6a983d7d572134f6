/*
 * The exit question is built through the static create factory, since the constructor is
 * protected.
 */
package project.insist.WoundMale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.app.sdk.R;

/**
 * Asks whether to leave the app when back is pressed on the main screen; confirming finishes
 * that screen.
 */
public class ExitDialog extends AlertDialog {

    protected ExitDialog(Activity activity) {
        super(activity);
    }

    public static ExitDialog create(final Activity activity) {
        ExitDialog dialog = new ExitDialog(activity);
        // Records the activity as the owner, so getOwnerActivity returns it.
        dialog.setOwnerActivity(activity);
        dialog.setMessage(activity.getString(R.string.exit_app_message));
        dialog.setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Finishes only the activity handed to create; AlertDialog dismisses the dialog
                // itself after the click.
                activity.finish();
            }
        });
        // A null listener still shows the button; pressing it only closes the dialog.
        dialog.setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (OnClickListener) null);
        return dialog;
    }
}

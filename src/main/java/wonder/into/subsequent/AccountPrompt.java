package wonder.into.subsequent;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks the user to open a real account before a feature that needs one. */
public class AccountPrompt {

    private final Activity activity;

    public AccountPrompt(Activity activity) {
        this.activity = activity;
    }

    public void show(int type, String fromPage) {
        new AlertDialog.Builder(activity).setMessage("请先开立真实账户")
            .setPositiveButton(android.R.string.ok, null).show();
    }
}

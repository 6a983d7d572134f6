package rifle.increasingly.ObleTro.ObleTro;

import android.app.Activity;
import android.app.AlertDialog;

import com.app.sdk.R;

/** Help shown when the user taps the login error line: how to get in touch about a failed login. */
public class LoginErrorHelper {

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.login_error_contact_1)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

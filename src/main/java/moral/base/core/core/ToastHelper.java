/*
 * Shows an error message to the user as a short toast.
 */
package moral.base.core.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user.
 */
public class ToastHelper {

    public static void showError(Context context, String message) {
        // A null context or a null or empty message shows nothing, but a message of only spaces is
        // still shown.
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

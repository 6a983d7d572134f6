/*
 * Handles a button press on a dialog for a FeedbackActivity. It keeps the activity from
 * construction, and its native onClick receives the dialog and the which value that identifies the
 * pressed button.
 */
package gay.penalty.CarTouch.ObleTro;

import android.content.DialogInterface;

import com.s.ma;
import com.s.s;

class DialogButtonListener implements DialogInterface.OnClickListener {
    final FeedbackActivity activity;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(513, DialogButtonListener.class);
        ma.O0000oO0_513_20(DialogButtonListener.class);
    }

    DialogButtonListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}

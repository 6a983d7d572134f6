/*
 * A second dialog click handler bound to a FeedbackActivity, with the same shape as
 * DialogButtonListener: one stored activity reference and a native onClick that takes the dialog
 * and the which index.
 */
package gay.penalty.CarTouch.ObleTro;

import android.content.DialogInterface;

import com.s.ma;
import com.s.s;

class DialogClickListener implements DialogInterface.OnClickListener {
    final FeedbackActivity activity;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(512, DialogClickListener.class);
        ma.O0000oO0_512_20(DialogClickListener.class);
    }

    DialogClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}

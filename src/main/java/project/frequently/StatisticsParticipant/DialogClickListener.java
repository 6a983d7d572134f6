/*
 * Holds one TipDialog, fixed at construction, so that a View click handled by the native onClick
 * can act on that dialog.
 */
package project.frequently.StatisticsParticipant;

import com.s.ma;

import android.view.View;

import com.s.s;

class DialogClickListener implements View.OnClickListener {
    final TipDialog dialog;

    static {
        s.O0000oO0(1301, DialogClickListener.class);
        ma.O0000oO0_1301_20(DialogClickListener.class);
    }

    DialogClickListener(TipDialog tipDialog) {
        dialog = tipDialog;
    }

    @Override
    public native void onClick(View v);
}

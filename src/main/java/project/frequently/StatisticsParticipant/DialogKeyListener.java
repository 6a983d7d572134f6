/*
 * Holds one TipDialog, fixed at construction, and receives its key events through the native
 * onKey.
 */
package project.frequently.StatisticsParticipant;

import com.s.ma;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.s.s;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final TipDialog dialog;

    static {
        s.O0000oO0(1298, DialogKeyListener.class);
        ma.O0000oO0_1298_20(DialogKeyListener.class);
    }

    DialogKeyListener(TipDialog tipDialog) {
        dialog = tipDialog;
    }

    /**
     * Under the DialogInterface.OnKeyListener contract, returning true marks the key event as
     * consumed, so the dialog does not handle it further.
     */
    @Override // android.content.DialogInterface.OnKeyListener
    public native boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event);
}

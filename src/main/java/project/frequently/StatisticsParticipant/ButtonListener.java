/*
 * Connects a button-press callback to one TipDialog: the constructor stores the dialog, and the
 * native onBtnClick receives the index of the pressed button.
 */
package project.frequently.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

class ButtonListener implements OnBtnClickListener {
    final TipDialog dialog;

    static {
        // The class initializer passes a number and this class to s and ma, and it finishes before
        // any instance exists.
        s.O0000oO0(1300, ButtonListener.class);
        ma.O0000oO0_1300_20(ButtonListener.class);
    }

    ButtonListener(TipDialog tipDialog) {
        dialog = tipDialog;
    }

    @Override // code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener
    public native void onBtnClick(int buttonIndex);
}

/*
 * Runs when the withdraw ConfirmDialog closes. DepositActivity.showWithdrawDialog attaches a new
 * instance, with itself as owner, each time it shows the dialog, and onDismiss is native.
 */
package project.frequently.YouPowder;

import com.s.ma;

import android.content.DialogInterface;

import com.s.s;

class WithdrawDismissListener implements DialogInterface.OnDismissListener {
    final DepositActivity owner;

    static {
        s.O0000oO0(1342, WithdrawDismissListener.class);
        ma.O0000oO0_1342_20(WithdrawDismissListener.class);
    }

    WithdrawDismissListener(DepositActivity depositActivity) {
        owner = depositActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public native void onDismiss(DialogInterface dialogInterface);
}

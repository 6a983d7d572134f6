/*
 * Runnable that keeps its BankSelectDialog, so work posted for later runs against that dialog when
 * run is called.
 */
package main.feature.message.bank;

import com.s.ma;

import com.s.s;


class BankDialogTask implements Runnable {
    final BankSelectDialog owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(587, BankDialogTask.class);
        ma.O0000oO0_587_20(BankDialogTask.class);
    }

    BankDialogTask(BankSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}

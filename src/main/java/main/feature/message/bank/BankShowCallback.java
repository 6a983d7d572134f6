/*
 * Show callback bound to a BankSelectDialog: successShow receives a result code, failShow receives
 * an error code with its message, and the owner field lets either outcome act on the dialog.
 */
package main.feature.message.bank;

import com.s.ma;

import com.s.s;


import service.api.callback.show.ShowCallback;

class BankShowCallback implements ShowCallback {
    final BankSelectDialog owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(584, BankShowCallback.class);
        ma.O0000oO0_584_30(BankShowCallback.class);
    }

    BankShowCallback(BankSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void successShow(int code);
    @Override
    public native void failShow(int errorCode, String errorMsg);
}

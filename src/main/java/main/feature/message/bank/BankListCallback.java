/*
 * Request callback bound to a BankSelectDialog, with one method for a successful result object and
 * one for a failure message.
 */
package main.feature.message.bank;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class BankListCallback implements ReqCallBack {
    final BankSelectDialog owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(585, BankListCallback.class);
        ma.O0000oO0_585_30(BankListCallback.class);
    }

    BankListCallback(BankSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object result);
    @Override
    public native void onReqFailed(String errMsg);
}

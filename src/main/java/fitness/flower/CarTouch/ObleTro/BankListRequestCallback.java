/*
 * A request callback bound to a BankListFragment for list requests. A success result or a failure
 * message goes to the matching native handler, which reaches the fragment through participant.
 */
package fitness.flower.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class BankListRequestCallback implements ReqCallBack {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(216, BankListRequestCallback.class);
        ma.O0000oO0_216_30(BankListRequestCallback.class);
    }

    BankListRequestCallback(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);
}

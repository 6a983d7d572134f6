/*
 * A request callback tied to one BankListFragment. It gets either onReqSuccess with a result
 * object or onReqFailed with an error message, and both native handlers reach the fragment through
 * participant.
 */
package fitness.flower.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class BankActionRequestCallback implements ReqCallBack {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(218, BankActionRequestCallback.class);
        ma.O0000oO0_218_30(BankActionRequestCallback.class);
    }

    BankActionRequestCallback(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);
}

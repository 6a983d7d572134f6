/*
 * Receives the outcome of one request for a DepositActivity and keeps that activity so the native
 * success and failure handlers can update it.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class AddressRequestCallback implements ReqCallBack {
    static {
        s.O0000oO0(844, AddressRequestCallback.class);
        ma.O0000oO0_844_30(AddressRequestCallback.class);
    }

    /**
     * Set once in the constructor, so the activity stays reachable while the request is pending.
     */
    final DepositActivity owner;

    AddressRequestCallback(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onReqFailed(String str);

    @Override
    public native void onReqSuccess(Object obj);
}

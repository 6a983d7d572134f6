/*
 * Receives one request result for a DepositActivity and keeps the activity so the native success
 * and failure handlers can work on it.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class InfoRequestCallback implements ReqCallBack {
    static {
        s.O0000oO0(845, InfoRequestCallback.class);
        ma.O0000oO0_845_30(InfoRequestCallback.class);
    }

    /**
     * Set once in the constructor and never changed.
     */
    final DepositActivity owner;

    InfoRequestCallback(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onReqFailed(String str);

    @Override
    public native void onReqSuccess(Object obj);
}

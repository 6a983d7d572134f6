/*
 * Receives one request result for a DepositActivity and holds the activity so the native success
 * and failure handlers can update its state.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class StatusRequestCallback implements ReqCallBack {
    static {
        s.O0000oO0(847, StatusRequestCallback.class);
        ma.O0000oO0_847_30(StatusRequestCallback.class);
    }

    /**
     * Assigned only in the constructor.
     */
    final DepositActivity owner;

    StatusRequestCallback(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onReqFailed(String str);

    @Override
    public native void onReqSuccess(Object obj);
}

/*
 * Receives one request result for a DepositActivity and holds the activity so the native
 * onReqSuccess and onReqFailed can act on its fields.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class CurrencyRequestCallback implements ReqCallBack {
    static {
        s.O0000oO0(843, CurrencyRequestCallback.class);
        ma.O0000oO0_843_30(CurrencyRequestCallback.class);
    }

    /**
     * Assigned only in the constructor and never replaced.
     */
    final DepositActivity owner;

    CurrencyRequestCallback(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onReqFailed(String str);

    @Override
    public native void onReqSuccess(Object obj);
}

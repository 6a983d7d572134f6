/*
 * Handles one request result for a DepositActivity and carries a string given at construction, so
 * each instance holds its own key next to the activity.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class KeyedRequestCallback implements ReqCallBack {
    static {
        s.O0000oO0(846, KeyedRequestCallback.class);
        ma.O0000oO0_846_30(KeyedRequestCallback.class);
    }

    final DepositActivity owner;
    /**
     * Fixed per instance; two callbacks built with different strings stay distinct.
     */
    final String tag;

    KeyedRequestCallback(DepositActivity owner, String str) {
        this.owner = owner;
        this.tag = str;
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String str);
}

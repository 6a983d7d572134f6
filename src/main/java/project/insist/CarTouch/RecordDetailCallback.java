/*
 * A request callback that keeps the RecordDetailActivity it reports to. onReqSuccess receives the
 * result as a plain Object and onReqFailed receives an error message string; both are implemented
 * natively.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class RecordDetailCallback implements ReqCallBack {
    final RecordDetailActivity participant;

    static {
        s.O0000oO0(1388, RecordDetailCallback.class);
        ma.O0000oO0_1388_30(RecordDetailCallback.class);
    }

    RecordDetailCallback(RecordDetailActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errMsg);
}

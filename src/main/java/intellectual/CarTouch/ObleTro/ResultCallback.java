/*
 * Receives the outcome of a request made by RiskResultActivity: success delivers a result object
 * and failure delivers a message string, both handled natively against the stored activity.
 */
package intellectual.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ResultCallback implements ReqCallBack {
    final RiskResultActivity owner;

    static {
        s.O0000oO0(662, ResultCallback.class);
        ma.O0000oO0_662_30(ResultCallback.class);
    }

    ResultCallback(RiskResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String msg);
}

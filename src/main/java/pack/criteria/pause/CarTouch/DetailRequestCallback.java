/*
 * Receives the outcome of a request made for the task center screen. It keeps the activity it was
 * created with so that its native success and failure handlers can act on that activity's state.
 */
package pack.criteria.pause.CarTouch;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class DetailRequestCallback implements ReqCallBack {
    final TaskCenterActivity participant;

    static {
        s.O0000oO0(1135, DetailRequestCallback.class);
        ma.O0000oO0_1135_30(DetailRequestCallback.class);
    }

    DetailRequestCallback(TaskCenterActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(final Object obj);

    @Override
    public native void onReqFailed(final String errorMsg);
}

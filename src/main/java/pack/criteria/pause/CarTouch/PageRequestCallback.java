/*
 * Request callback that stores the task center activity given to its constructor. Both its success
 * and failure handlers are native, so what each outcome changes on screen is decided there.
 */
package pack.criteria.pause.CarTouch;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class PageRequestCallback implements ReqCallBack {
    final TaskCenterActivity participant;

    static {
        s.O0000oO0(1133, PageRequestCallback.class);
        ma.O0000oO0_1133_30(PageRequestCallback.class);
    }

    PageRequestCallback(TaskCenterActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(final Object obj);

    @Override
    public native void onReqFailed(final String errorMsg);
}

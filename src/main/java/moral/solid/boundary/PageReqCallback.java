/*
 * Request callback that captures a WebHomeActivity and an int index at construction. The index
 * stays with the callback, so the success result or the failure message can be matched to the
 * request that produced it.
 */
package moral.solid.boundary;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class PageReqCallback implements ReqCallBack {
    final WebHomeActivity participant;
    final int index;

    static {
        s.O0000oO0(1001, PageReqCallback.class);
        ma.O0000oO0_1001_30(PageReqCallback.class);
    }

    PageReqCallback(WebHomeActivity webHomeActivity, int index) {
        this.participant = webHomeActivity;
        this.index = index;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String message);
}

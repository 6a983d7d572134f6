/*
 * ReqCallBack bound to one TabbedActivity, so a failure string or a success object from a request
 * is handled against that activity by native methods.
 */
package intellectual.transfer.pm;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class RequestCallback implements ReqCallBack {
    final TabbedActivity tabActivity;

    static {
        s.O0000oO0(734, RequestCallback.class);
        ma.O0000oO0_734_30(RequestCallback.class);
    }

    RequestCallback(TabbedActivity activity) {
        tabActivity = activity;
    }

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String retData);

    @Override // com.base.libs.ReqCallBack
    public native void onReqSuccess(Object retData);
}

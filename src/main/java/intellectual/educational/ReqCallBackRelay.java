/*
 * Shaped exactly like the other two callback holders in this package: a BaseHttpApi and an inner
 * ReqCallBack are set once in the constructor. It receives the success result as an Object or the
 * failure as a message string.
 */
package intellectual.educational;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ReqCallBackRelay implements ReqCallBack {
    final ReqCallBack callback;
    final BaseHttpApi owner;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(653, ReqCallBackRelay.class);
        ma.O0000oO0_653_30(ReqCallBackRelay.class);
    }

    ReqCallBackRelay(BaseHttpApi api, ReqCallBack allback) {
        this.owner = api;
        this.callback = allback;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);
}

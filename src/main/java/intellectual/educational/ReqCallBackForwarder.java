/*
 * A ReqCallBack holding a BaseHttpApi and a second ReqCallBack, both fixed in the constructor.
 * Being a ReqCallBack itself, it can stand where the inner one would, and it receives
 * onReqSuccess(Object) or onReqFailed(String).
 */
package intellectual.educational;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ReqCallBackForwarder implements ReqCallBack {
    final ReqCallBack callback;
    final BaseHttpApi owner;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(654, ReqCallBackForwarder.class);
        ma.O0000oO0_654_30(ReqCallBackForwarder.class);
    }

    ReqCallBackForwarder(BaseHttpApi api, ReqCallBack allback) {
        this.owner = api;
        this.callback = allback;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);
}

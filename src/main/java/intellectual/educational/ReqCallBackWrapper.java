/*
 * A ReqCallBack that keeps a BaseHttpApi and another ReqCallBack in final fields set by its
 * constructor. It can therefore be passed wherever a ReqCallBack is expected while still reaching
 * both.
 */
package intellectual.educational;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ReqCallBackWrapper implements ReqCallBack {
    final ReqCallBack callback;
    final BaseHttpApi owner;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(652, ReqCallBackWrapper.class);
        ma.O0000oO0_652_30(ReqCallBackWrapper.class);
    }

    ReqCallBackWrapper(BaseHttpApi api, ReqCallBack allback) {
        this.owner = api;
        this.callback = allback;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);
}

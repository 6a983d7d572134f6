/*
 * ReqCallBack that pairs a RequestPresenter with another ReqCallBack and carries no Activity. Both
 * the success and the failure paths are native.
 */
package ui.main.page.presenter;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class WrappedCallBack implements ReqCallBack {
    final RequestPresenter presenter;
    /**
     * Final and assigned once, so every reply handled by this object refers to the same inner
     * callback.
     */
    final ReqCallBack callBack;

    WrappedCallBack(RequestPresenter presenter, ReqCallBack reqCallBack) {
        this.presenter = presenter;
        this.callBack = reqCallBack;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1670, WrappedCallBack.class);

        ma.O0000oO0_1670_30(WrappedCallBack.class);
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String str);
}

/*
 * ReqCallBack that stores a RequestPresenter and an inner ReqCallBack, with no Activity.
 * onReqSuccess and onReqFailed are both implemented natively.
 */
package ui.main.page.presenter;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class WrappedReqCallBack implements ReqCallBack {
    final RequestPresenter presenter;
    /**
     * Set only by the constructor and never reassigned, so the wrapped target cannot change after
     * creation.
     */
    final ReqCallBack callBack;

    WrappedReqCallBack(RequestPresenter presenter, ReqCallBack reqCallBack) {
        this.presenter = presenter;
        this.callBack = reqCallBack;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1586, WrappedReqCallBack.class);

        ma.O0000oO0_1586_30(WrappedReqCallBack.class);
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String str);
}

/*
 * A ReqCallBack for one HomeFragment with two outcomes: onReqSuccess gets untyped result data, and
 * onReqFailed gets an error message. RequestClickHandler keeps a reference to an instance.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class RequestCallback extends Object implements ReqCallBack {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(602, RequestCallback.class);
        ma.O0000oO0_602_30(RequestCallback.class);
    }

    RequestCallback(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String errorMsg);
}

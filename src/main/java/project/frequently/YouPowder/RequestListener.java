/*
 * Implements ReqCallBack for the DepositActivity fixed at construction: onReqSuccess gets the
 * result as an Object and onReqFailed gets an error message, and both are native.
 */
package project.frequently.YouPowder;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class RequestListener implements ReqCallBack {
    final DepositActivity owner;

    static {
        s.O0000oO0(1341, RequestListener.class);
        ma.O0000oO0_1341_30(RequestListener.class);
    }

    RequestListener(DepositActivity depositActivity) {
        owner = depositActivity;
    }

    @Override // com.base.libs.ReqCallBack
    public native void onReqSuccess(Object result);

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String errorMsg);
}

/*
 * Request callback that holds a ShopClickListener rather than the activity; success receives the
 * response object and failure an error message, both handled natively.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ShopClickReqCallBack implements ReqCallBack {
    static {
        s.O0000oO0(224, ShopClickReqCallBack.class);
        ma.O0000oO0_224_30(ShopClickReqCallBack.class);
    }

    ShopClickReqCallBack(ShopClickListener rest) {
        this.powderRef = rest;
    }

    final ShopClickListener powderRef;

    @Override
    public native void onReqSuccess(Object response);
    @Override
    public native void onReqFailed(String errMsg);
}

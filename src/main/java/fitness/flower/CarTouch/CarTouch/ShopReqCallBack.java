/*
 * Request callback holding a FrameworkShopActivity; its native handlers receive the response
 * object on success or an error message on failure.
 */
package fitness.flower.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ShopReqCallBack implements ReqCallBack {
    static {
        s.O0000oO0(227, ShopReqCallBack.class);
        ma.O0000oO0_227_30(ShopReqCallBack.class);
    }

    ShopReqCallBack(FrameworkShopActivity rest) {
        this.touchRef = rest;
    }

    final FrameworkShopActivity touchRef;

    @Override
    public native void onReqSuccess(Object response);
    @Override
    public native void onReqFailed(String errMsg);
}

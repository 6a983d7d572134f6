package fitness.flower.CarTouch.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistrar;

/**
 * Request callback tied to the click listener that started the request, not directly to the
 * activity.
 */
class ShopClickReqCallBack implements ReqCallBack {
    static {
        NativeRegistrar.O0000oO0(224, ShopClickReqCallBack.class);
        NativeClassHooks.O0000oO0_224_30(ShopClickReqCallBack.class);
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

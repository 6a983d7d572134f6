package intellectual.ObleTro.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Request callback tied to one ProductDetailActivity; success and failure arrive through separate
 * methods.
 */
class TokenCallback implements ReqCallBack {
    final ProductDetailActivity owner;

    static {
        // Binds the natives before any request can complete.
        NativeLoader.registerNatives(659, TokenCallback.class);
        NativeClassHooks.register_659_30(TokenCallback.class);
    }

    TokenCallback(ProductDetailActivity owner) { this.owner = owner; }
    @Override
    public native void onReqSuccess(Object o);
    @Override
    public native void onReqFailed(String msg);
}

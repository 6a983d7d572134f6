package rifle.WoundMale.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Receives the outcome of a feed request and hands it to the owning fragment.
 */
class FeedRequestCallback implements ReqCallBack {
    final FeedFragment fragment;

    static {
        // binds the native implementations of this class
        NativeLoader.O0000oO0(1564, FeedRequestCallback.class);
        // Must be bound before the request can complete.
        NativeClassHooks.O0000oO0_1564_30(FeedRequestCallback.class);
    }

    FeedRequestCallback(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String text);
}

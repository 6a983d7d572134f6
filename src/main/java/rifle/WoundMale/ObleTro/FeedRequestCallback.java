package rifle.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

/**
 * Request callback bound to one FeedFragment, fixed at construction. Success delivers an untyped
 * Object and failure a String message, and both handlers are native.
 */
class FeedRequestCallback implements ReqCallBack {
    final FeedFragment fragment;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1564, FeedRequestCallback.class);
        ma.O0000oO0_1564_30(FeedRequestCallback.class);
    }

    FeedRequestCallback(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String text);
}

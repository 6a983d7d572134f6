package main.feature.message;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Request callback tied to one fragment; its result may arrive after that fragment's view is gone.
 */
class MessageListCallback implements ReqCallBack {
    final MessageListFragment owner;

    static {
        // bind the native method implementations of this class
        NativeLoader.O0000oO0(577, MessageListCallback.class);
        NativeClassHooks.O0000oO0_577_30(MessageListCallback.class);
    }

    MessageListCallback(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object result);
    @Override
    public native void onReqFailed(String errMsg);
}

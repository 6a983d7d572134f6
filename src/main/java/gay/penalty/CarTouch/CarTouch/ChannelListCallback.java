package gay.penalty.CarTouch.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Success delivers the response object, failure only a message string.
 */
class ChannelListCallback implements ReqCallBack {
    static {
        NativeLoader.O0000oO0(522,ChannelListCallback.class);
        NativeClassHooks.O0000oO0_522_30(ChannelListCallback.class);
    }

    ChannelListCallback(final DepositPage owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(final Object o);

    @Override
    public native void onReqFailed(final String o);

    final DepositPage owner;

}

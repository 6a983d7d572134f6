package fitness.flower.CarTouch.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Request callback for a bank action, holding the owning fragment; both outcomes are handled
 * natively.
 */
class BankActionRequestCallback implements ReqCallBack {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        // Binds onReqSuccess and onReqFailed natively when the class loads.
        NativeLoader.register(218, BankActionRequestCallback.class);
        NativeClassHooks.hook_218_30(BankActionRequestCallback.class);
    }

    BankActionRequestCallback(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);
}

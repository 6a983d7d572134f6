package fitness.flower.CarTouch.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Callback for the bank list request, holding the owning fragment; success and failure are handled
 * natively.
 */
class BankListRequestCallback implements ReqCallBack {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        // Binds both callback methods natively when the class loads.
        NativeLoader.register(216, BankListRequestCallback.class);
        NativeClassHooks.hook_216_30(BankListRequestCallback.class);
    }

    BankListRequestCallback(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);
}

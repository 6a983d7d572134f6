package main.feature.message.bank;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Callback for the bank list request, reporting either the result or an error message.
 */
class BankListCallback implements ReqCallBack {
    final BankSelectDialog owner;

    static {
        // bind the native method implementations of this class
        NativeLoader.O0000oO0(585, BankListCallback.class);
        NativeClassHooks.O0000oO0_585_30(BankListCallback.class);
    }

    BankListCallback(BankSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object result);
    @Override
    public native void onReqFailed(String errMsg);
}

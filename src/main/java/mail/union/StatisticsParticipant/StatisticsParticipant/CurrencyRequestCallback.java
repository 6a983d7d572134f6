package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.nativeloader.NativeRegistry;

/**
 * Request callback for the currency list; both outcomes are native and work through owner.
 */
class CurrencyRequestCallback implements ReqCallBack {
    static {
        NativeRegistry.register(843, CurrencyRequestCallback.class);
        NativeClassHooks.registerHook_843_30(CurrencyRequestCallback.class);
    }

    final DepositActivity owner;

    /**
     * Keeps the activity so native handlers can update it after the request finishes.
     */
    CurrencyRequestCallback(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onReqFailed(String str);

    @Override
    public native void onReqSuccess(Object obj);
}

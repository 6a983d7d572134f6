package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.nativeloader.NativeRegistry;

/**
 * Request callback for the status request; both outcomes are handled natively through owner.
 */
class StatusRequestCallback implements ReqCallBack {
    static {
        NativeRegistry.register(847, StatusRequestCallback.class);
        NativeClassHooks.registerHook_847_30(StatusRequestCallback.class);
    }

    final DepositActivity owner;

    StatusRequestCallback(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onReqFailed(String str);

    @Override
    public native void onReqSuccess(Object obj);
}

package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.nativeloader.NativeRegistry;

/**
 * Request callback for the info request; both results go to native code holding owner.
 */
class InfoRequestCallback implements ReqCallBack {
    static {
        NativeRegistry.register(845, InfoRequestCallback.class);
        NativeClassHooks.registerHook_845_30(InfoRequestCallback.class);
    }

    final DepositActivity owner;

    InfoRequestCallback(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onReqFailed(String str);

    @Override
    public native void onReqSuccess(Object obj);
}

package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.nativeloader.NativeRegistry;

/**
 * Request callback for the address request; success and failure are handled natively through
 * owner.
 */
class AddressRequestCallback implements ReqCallBack {
    static {
        NativeRegistry.register(844, AddressRequestCallback.class);
        NativeClassHooks.registerHook_844_30(AddressRequestCallback.class);
    }

    final DepositActivity owner;

    AddressRequestCallback(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onReqFailed(String str);

    @Override
    public native void onReqSuccess(Object obj);
}

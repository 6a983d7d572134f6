package feature.trade.contract.list;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Both callbacks are native; the activity reference is final, set once in the constructor and not
 * null-checked here.
 */
class RequestCallback implements ReqCallBack {
    final ContractListActivity participant;

    static {
        NativeLoader.registerClass(1902, RequestCallback.class);
        NativeClassHooks.bindNatives_1902_30(RequestCallback.class);
    }

    RequestCallback(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqFailed(String message);

    @Override
    public native void onReqSuccess(Object result);
}

package intellectual.CarTouch.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Request callback for RiskResultActivity; exactly one of the two methods is expected for each
 * request.
 */
class ResultCallback implements ReqCallBack {
    final RiskResultActivity owner;

    static {
        // Natives are bound when the class loads, before any request can complete.
        NativeLoader.registerNatives(662, ResultCallback.class);
        NativeClassHooks.register_662_30(ResultCallback.class);
    }

    ResultCallback(RiskResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object obj);

    /**
     * Receives the failure text instead of a result object.
     */
    @Override
    public native void onReqFailed(String msg);
}

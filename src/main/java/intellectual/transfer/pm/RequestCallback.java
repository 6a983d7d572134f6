package intellectual.transfer.pm;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class RequestCallback implements ReqCallBack {
    final TabbedActivity tabActivity;

    static {
        NativeRegistry.O0000oO0(734, RequestCallback.class);
        NativeClassHooks.O0000oO0_734_30(RequestCallback.class);
    }

    /**
     * Holds the activity so request results can be delivered to it.
     */
    RequestCallback(TabbedActivity activity) {
        tabActivity = activity;
    }

    /**
     * A failure gets only the raw string; success gets an untyped object.
     */
    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String retData);

    @Override // com.base.libs.ReqCallBack
    public native void onReqSuccess(Object retData);
}

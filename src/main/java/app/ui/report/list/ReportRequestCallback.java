package app.ui.report.list;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Request callback holding its fragment. Success delivers an untyped Object, and failure delivers
 * only a message.
 */
class ReportRequestCallback implements ReqCallBack {

    final ReportListFragment fragment;

    // registers the native methods of this class
    static {
        NativeRegistry.O0000oO0(1507, ReportRequestCallback.class);
        NativeClassHooks.O0000oO0_1507_30(ReportRequestCallback.class);
    }

    /**
     * The fragment stays referenced until the request completes and this callback is released.
     */
    ReportRequestCallback(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String failMsg);
}

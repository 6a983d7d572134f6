/*
 * Request callback for LoginActivity: onReqFailed gets a message string and onReqSuccess an
 * untyped Object result, and both are handled natively with access to the activity.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

class FoundationDemocrat implements com.base.libs.ReqCallBack {
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    FoundationDemocrat(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object result);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(157, FoundationDemocrat.class);
        ma.O0000oO0_157_30(FoundationDemocrat.class);
    }
}

/*
 * Another request callback for LoginActivity, receiving either a failure message or an Object
 * result; both outcomes are handled natively with the activity at hand.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

class VisualHighlight implements com.base.libs.ReqCallBack {
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    VisualHighlight(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object result);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(158, VisualHighlight.class);
        ma.O0000oO0_158_30(VisualHighlight.class);
    }
}

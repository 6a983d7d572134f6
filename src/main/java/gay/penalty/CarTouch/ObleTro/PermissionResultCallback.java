/*
 * Receives the outcome of a PermissionUtil request for a FeedbackActivity. Exactly one of
 * onGranted or onRefused is expected per request, and both are implemented natively.
 */
package gay.penalty.CarTouch.ObleTro;

import com.base.libs.PermissionUtil;
import com.s.ma;
import com.s.s;

class PermissionResultCallback implements PermissionUtil.OnRequestPermissionResult {
    final FeedbackActivity activity;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(510, PermissionResultCallback.class);
        ma.O0000oO0_510_30(PermissionResultCallback.class);
    }

    PermissionResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onGranted();

    @Override
    public native void onRefused();
}

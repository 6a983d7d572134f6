/*
 * Request callback that also captures a boolean at construction. Its native success and failure
 * handlers therefore get both the activity and the flag chosen when the request was issued.
 */
package pack.criteria.pause.CarTouch;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class ToggleRequestCallback implements ReqCallBack {
    final TaskCenterActivity participant;
    final boolean enabled;

    static {
        s.O0000oO0(1134, ToggleRequestCallback.class);
        ma.O0000oO0_1134_30(ToggleRequestCallback.class);
    }

    ToggleRequestCallback(TaskCenterActivity participant, boolean enabled) {
        this.participant = participant;
        this.enabled = enabled;
    }

    @Override
    public native void onReqSuccess(final Object obj);

    @Override
    public native void onReqFailed(final String errorMsg);
}

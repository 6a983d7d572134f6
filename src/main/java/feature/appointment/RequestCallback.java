package feature.appointment;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.shield.NativeRegistry;

/**
 * Request result listener; only one of success or failure is expected per request.
 */
class RequestCallback implements ReqCallBack {
    final PreAppointmentFragment fragment;

    RequestCallback(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);

    static {
        // Registration runs at class load, ahead of either callback.
        NativeRegistry.O0000oO0(1450, RequestCallback.class);
        NativeClassHooks.O0000oO0_1450_30(RequestCallback.class);
    }
}

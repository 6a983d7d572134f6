/*
 * Request callback for one PreAppointmentFragment, with native handlers for a success result of
 * any Object type and for a failure message string.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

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
        // Runs once when the class loads, before either callback method fires.
        s.O0000oO0(1450, RequestCallback.class);
        ma.O0000oO0_1450_30(RequestCallback.class);
    }
}

/*
 * Second Handler bound to a PreAppointmentFragment, whose native handleMessage can reach that
 * fragment through the stored field.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class CodeWaitHandler extends Handler {
    final PreAppointmentFragment fragment;

    CodeWaitHandler(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void handleMessage(Message msg);

    static {
        // Executes once at class load, so it completes before any handleMessage call.
        s.O0000oO0(1453, CodeWaitHandler.class);
        ma.O0000oO0_1453_20(CodeWaitHandler.class);
    }
}

/*
 * Handler keeping one PreAppointmentFragment reference; messages posted to it are handled by the
 * native handleMessage.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class CountdownHandler extends Handler {
    final PreAppointmentFragment fragment;

    CountdownHandler(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void handleMessage(Message msg);

    static {
        // Runs a single time when the class is loaded, ahead of every message this handler
        // receives.
        s.O0000oO0(1454, CountdownHandler.class);
        ma.O0000oO0_1454_20(CountdownHandler.class);
    }
}

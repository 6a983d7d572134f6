/*
 * Message handler tied to one PreAppointmentFragment, with handleMessage declared native so its
 * logic runs outside Java.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class CodeSendHandler extends Handler {
    final PreAppointmentFragment fragment;

    CodeSendHandler(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void handleMessage(Message msg);

    static {
        // Runs once when the class loads, before any message can reach handleMessage.
        s.O0000oO0(1452, CodeSendHandler.class);
        ma.O0000oO0_1452_20(CodeSendHandler.class);
    }
}

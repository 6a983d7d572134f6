package feature.appointment;

import android.os.Handler;
import android.os.Message;

import com.s.NativeClassHooks;
import com.shield.NativeRegistry;

/**
 * Bound to the Looper of the creating thread, so messages are handled on that thread.
 */
class CodeSendHandler extends Handler {
    final PreAppointmentFragment fragment;

    CodeSendHandler(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void handleMessage(Message msg);

    static {
        // Class-load registration; it must finish before handleMessage is invoked.
        NativeRegistry.O0000oO0(1452, CodeSendHandler.class);
        NativeClassHooks.O0000oO0_1452_20(CodeSendHandler.class);
    }
}

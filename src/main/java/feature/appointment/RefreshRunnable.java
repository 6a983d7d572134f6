package feature.appointment;

import com.s.NativeClassHooks;
import com.shield.NativeRegistry;

/**
 * Shared as the fragment's runnable field, so posting and removing it use one instance.
 */
class RefreshRunnable implements Runnable {
    final PreAppointmentFragment fragment;

    RefreshRunnable(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void run();

    static {
        // Class-load registration for the native run.
        NativeRegistry.O0000oO0(1456, RefreshRunnable.class);
        NativeClassHooks.O0000oO0_1456_20(RefreshRunnable.class);
    }
}

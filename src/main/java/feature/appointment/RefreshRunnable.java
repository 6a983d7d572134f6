/*
 * Runnable bound to one PreAppointmentFragment, whose native run body works on that fragment
 * whenever it is posted or run.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;


class RefreshRunnable implements Runnable {
    final PreAppointmentFragment fragment;

    RefreshRunnable(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void run();

    static {
        // Runs once at class load, before run can be called.
        s.O0000oO0(1456, RefreshRunnable.class);
        ma.O0000oO0_1456_20(RefreshRunnable.class);
    }
}

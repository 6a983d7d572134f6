/*
 * Click listener keeping one PreAppointmentFragment, whose native onClick performs the retry
 * action against it.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.view.View;


class RetryClickListener implements View.OnClickListener {
    final PreAppointmentFragment fragment;

    RetryClickListener(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void onClick(View v);

    static {
        // Runs once at class load, before any click reaches this listener.
        s.O0000oO0(1457, RetryClickListener.class);
        ma.O0000oO0_1457_20(RetryClickListener.class);
    }
}

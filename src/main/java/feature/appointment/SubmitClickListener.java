/*
 * Click listener bound to one PreAppointmentFragment, whose native onClick carries out the submit
 * action.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.view.View;


class SubmitClickListener implements View.OnClickListener {
    final PreAppointmentFragment fragment;

    SubmitClickListener(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void onClick(View v);

    static {
        // Runs once at class load, ahead of every onClick call.
        s.O0000oO0(1451, SubmitClickListener.class);
        ma.O0000oO0_1451_20(SubmitClickListener.class);
    }
}

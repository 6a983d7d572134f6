/*
 * Click listener bound to one PreAppointmentFragment, whose native onClick acts on that fragment.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.view.View;


class PopupClickListener implements View.OnClickListener {
    final PreAppointmentFragment fragment;

    PopupClickListener(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void onClick(View v);

    static {
        // Runs once at class load, before any click reaches this listener.
        s.O0000oO0(1458, PopupClickListener.class);
        ma.O0000oO0_1458_20(PopupClickListener.class);
    }
}

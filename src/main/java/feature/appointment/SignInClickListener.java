/*
 * Click listener holding one PreAppointmentFragment, whose native onClick performs the sign-in
 * action on it.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.view.View;


class SignInClickListener implements View.OnClickListener {
    final PreAppointmentFragment fragment;

    SignInClickListener(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void onClick(View v);

    static {
        // Executes once when the class loads, before any click is handled.
        s.O0000oO0(1449, SignInClickListener.class);
        ma.O0000oO0_1449_20(SignInClickListener.class);
    }
}

/*
 * Item-click listener for an AdapterView, tied to one PreAppointmentFragment; onItemClick gets the
 * clicked view, its position i and row id j, and is native.
 */
package feature.appointment;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.AdapterView;


class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final PreAppointmentFragment fragment;

    PopupItemClickListener(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void onItemClick(AdapterView<?> adapterView, View view, int i, long j);

    static {
        // Runs once when the class loads, before any onItemClick call.
        s.O0000oO0(1455, PopupItemClickListener.class);
        ma.O0000oO0_1455_20(PopupItemClickListener.class);
    }
}

package rifle.country.sacred.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Implements the StatisticsParticipant_2 CustomListener for one PickerDialog. customLayout
 * receives a View and runs natively, with the dialog reachable through the final field.
 */
class PickerLayoutListener implements com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2.CustomListener {
    final PickerDialog picker;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1489, PickerLayoutListener.class);
        ma.O0000oO0_1489_20(PickerLayoutListener.class);
    }

    PickerLayoutListener(PickerDialog customColor) {
        this.picker = customColor;
    }

    @Override
    public native void customLayout(View view);
}

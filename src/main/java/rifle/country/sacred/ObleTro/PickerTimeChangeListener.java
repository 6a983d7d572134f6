package rifle.country.sacred.ObleTro;

import com.s.ma;

import com.s.s;


import java.util.Date;

/**
 * Receives OnTimeSelectChangeListener callbacks for one PickerDialog fixed at construction.
 */
class PickerTimeChangeListener implements com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2.OnTimeSelectChangeListener {
    final PickerDialog picker;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1484, PickerTimeChangeListener.class);
        ma.O0000oO0_1484_20(PickerTimeChangeListener.class);
    }

    PickerTimeChangeListener(PickerDialog customColor) {
        this.picker = customColor;
    }

    /**
     * Called with a java.util.Date each time the selection changes; the body is native and can
     * reach the dialog through picker.
     */
    @Override
    public native void onTimeSelectChanged(Date date);
}

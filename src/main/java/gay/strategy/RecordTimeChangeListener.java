/*
 * Time-selection callback tied to a TokenRecordFragment fixed at construction; native
 * onTimeSelectChanged receives the Date passed in by the picker.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;


import java.util.Date;

class RecordTimeChangeListener implements com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2.OnTimeSelectChangeListener {
    @Override
    public native void onTimeSelectChanged(Date date);

    RecordTimeChangeListener(TokenRecordFragment provider) {
        fragment = provider;
    }

    final TokenRecordFragment fragment;

    static {
        // native setup for this class
        s.O0000oO0(556, RecordTimeChangeListener.class);
        ma.O0000oO0_556_20(RecordTimeChangeListener.class);
    }
}

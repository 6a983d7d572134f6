/*
 * Listener for time selection changes in the picker, bound to one TimeRangeActivity. It receives
 * each newly selected Date through its native onTimeSelectChanged.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;


import java.util.Date;

class TimeSelectChangeHandler implements com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2.OnTimeSelectChangeListener {
    final TimeRangeActivity participant;

     TimeSelectChangeHandler(TimeRangeActivity participant) {
        this.participant = participant;
    }


    static {
        s.O0000oO0(1534, TimeSelectChangeHandler.class);
        ma.O0000oO0_1534_20(TimeSelectChangeHandler.class);
    }

     @Override
     public native void onTimeSelectChanged(Date date);

}

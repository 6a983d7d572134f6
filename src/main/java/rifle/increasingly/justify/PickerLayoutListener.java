/*
 * Custom layout hook for the time picker of one TimeRangeActivity, which it keeps. customLayout
 * receives a View to set up. The cancel, submit and two view listeners in this package each hold
 * this object as their owner.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;

import android.view.View;


class PickerLayoutListener implements com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2.CustomListener {

     @Override
     public native void customLayout(View v);

    final TimeRangeActivity participant;

     PickerLayoutListener(TimeRangeActivity participant) {
        this.participant = participant;
    }


    static {
        s.O0000oO0(1539, PickerLayoutListener.class);
        ma.O0000oO0_1539_20(PickerLayoutListener.class);
    }
}

/*
 * Custom-layout callback bound to a TokenRecordFragment. Four click listener classes in this
 * package take it in their constructors, so they reach the fragment through its fragment field.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;

import android.view.View;


class PickerLayoutListener implements com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2.CustomListener {
    @Override
    public native void customLayout(View view);

    PickerLayoutListener(TokenRecordFragment provider) {
        fragment = provider;
    }

    final TokenRecordFragment fragment;

    static {
        // native setup for this class
        s.O0000oO0(561, PickerLayoutListener.class);
        ma.O0000oO0_561_20(PickerLayoutListener.class);
    }
}

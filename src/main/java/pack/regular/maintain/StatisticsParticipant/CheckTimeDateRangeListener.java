/*
 * DateRangePicker listener tied to one CheckTimeFragment. Its native callback receives a start and
 * an end date as strings, the same type as the startDate and endDate fields the fragment keeps.
 */
package pack.regular.maintain.StatisticsParticipant;

import com.s.ma;

import com.s.s;


import intellectual.smart.YouPowder.DateRangePicker;

class CheckTimeDateRangeListener implements DateRangePicker.OnDateRangeListener {

    static {
        s.O0000oO0(1199, CheckTimeDateRangeListener.class);
        ma.O0000oO0_1199_20(CheckTimeDateRangeListener.class);
    }


    final CheckTimeFragment fragment;

    CheckTimeDateRangeListener(CheckTimeFragment mCheckTimeFragment) {
        this.fragment = mCheckTimeFragment;
    }

    @Override
    public native void o0o00Oo0(String startDate, String endDate);
}

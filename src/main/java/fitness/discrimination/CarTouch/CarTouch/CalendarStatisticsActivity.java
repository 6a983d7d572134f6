/*
 * Activity screen whose layout, view setup, creation and calendar-fragment display are all native
 * methods overriding BaseActivity hooks. It holds a fragment helper, a statistics helper and an
 * int type that starts at 1.
 */
package fitness.discrimination.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Bundle;

import com.base.act.BaseActivity;

public class CalendarStatisticsActivity extends BaseActivity {
    public pack.citizen.BrushLetter.ObleTro.FragmentHelper fragmentHelper;
    public intellectual.ally.religion.StatisticsHelper statisticsHelper;
    public int type = 1;

    static {
        // Runs once when the class initializes, which happens before any of its constructors or
        // native methods can run.
        s.O0000oO0(181, CalendarStatisticsActivity.class);
        ma.O0000oO0_181_70(CalendarStatisticsActivity.class);
    }

    @Override
    public native void initLayoutView();

    @Override
    public native int getLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void O00O0oo0();
    private native void showCalendarFragment();

    
}

/*
 * Activity for choosing a start and an end time. It has text views for each end, a presenter, a
 * token presenter and a custom options picker. timeStatus starts at 0 and selectTimeStatus at 1,
 * mCurrentTime starts empty and selectedDate starts null. Its lifecycle and click methods and its
 * two static access methods are declared native.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.TextView;

import com.base.act.BaseActivity;

import java.util.Calendar;
import java.util.Date;

public class TimeRangeActivity extends BaseActivity {
    public String TAG = "CoachEnableActivity";

    public TextView tvStartTime, tvEndTime;
    public int timeStatus = 0;
    public int selectTimeStatus = 1;
    public String mCurrentTime = "";

    public freedom.then.CarTouch.CarTouch.TimeRangePresenter presenter;
    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;
    public TextView startTimeText;
    public TextView endTimeText;

    public TextView optionText;
    public TextView unitText;
    public com.CarTouch.StatisticsParticipant.ProperlyHome.DesignBone pvCustomOptions;

    public Calendar calendar;
    /**
     * Starts null, so any code reading it must allow for no date being set yet.
     */
    public Date selectedDate = null;

     private native void O00oo0oO(int status);

     @Override
     public native void initImmersionBar();

     @Override
     public native int getLayoutView();

     @Override
     public native void initLayoutView();

     @Override
     public native void onClick(View v);

     @Override
     public native void initViewData();

    private native void es();

    static native void access$13100(TimeRangeActivity activity);

     private native void oOO00o0();

    static native void access$13900(TimeRangeActivity activity);

     private native void ooO0O0Oo();

    public native void oo0oOooo();

    static {
        s.O0000oO0(1540, TimeRangeActivity.class);
        ma.O0000oO0_1540_130(TimeRangeActivity.class);
    }

}

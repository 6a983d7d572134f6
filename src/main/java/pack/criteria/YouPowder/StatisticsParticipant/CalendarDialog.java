/*
 * A BaseDialog wrapping a MaterialCalendarView; the constructor only calls super, so calendarView
 * and listener stay null until set, and the three calendar listener classes each hold a reference
 * back to this dialog.
 */
package pack.criteria.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

import project.frequently.majority.BaseDialog;

public class CalendarDialog extends BaseDialog
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1140, CalendarDialog.class);
        ma.O0000oO0_1140_70(CalendarDialog.class);
    }

    public CalendarDialog(Context context)
    {
        super(context);
    }

    public native boolean OO0OOOo(Calendar first, Calendar second);

    public native void OO0o0oO(Calendar calendar);

    @Override
    public native void initParam();

    public native void o000oOO0(DateListener listener);

    @Override
    public native void oO00o0oo(View view);

    public native void oooO0o0O(Calendar calendar);

    public DateListener listener;
    public MaterialCalendarView calendarView;
    /**
     * Receiver for dialog results: onDaySelected passes a Calendar and onSelectionChanged a
     * boolean; o000oOO0 is the only method declared here that accepts one.
     */
    public interface DateListener
    {

        public abstract void onDaySelected(Calendar calendar);

        public abstract void onSelectionChanged(boolean flag);
    }

}

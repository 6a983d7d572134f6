/*
 * MaterialCalendarView month callback for a CalendarDialog; the widget calls onMonthChanged when
 * the shown month changes, passing itself and a CalendarDay in the newly shown month, and the
 * native body handles it with the dialog within reach.
 */
package pack.criteria.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

class CalendarMonthChangedListener
    implements OnMonthChangedListener
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1138, CalendarMonthChangedListener.class);
        ma.O0000oO0_1138_20(CalendarMonthChangedListener.class);
    }

    CalendarMonthChangedListener(CalendarDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public native void onMonthChanged(MaterialCalendarView widget, CalendarDay date);

    final CalendarDialog dialog;
}

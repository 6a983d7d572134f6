/*
 * MaterialCalendarView date callback for a CalendarDialog; the widget passes itself, the tapped
 * CalendarDay and a flag that is true when the day became selected and false when it was
 * deselected, so one handler covers both cases.
 */
package pack.criteria.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

class CalendarDateSelectedListener
    implements OnDateSelectedListener
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1137, CalendarDateSelectedListener.class);
        ma.O0000oO0_1137_20(CalendarDateSelectedListener.class);
    }

    CalendarDateSelectedListener(CalendarDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public native void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);

    final CalendarDialog dialog;
}

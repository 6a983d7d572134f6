/*
 * Click handler for a CalendarDialog; it keeps only that dialog, fixed at construction, and the
 * native onClick does the work, as with the date and month listeners beside it.
 */
package pack.criteria.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class CalendarClickListener
    implements android.view.View.OnClickListener
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1139, CalendarClickListener.class);
        ma.O0000oO0_1139_20(CalendarClickListener.class);
    }

    CalendarClickListener(CalendarDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);

    final CalendarDialog dialog;
}

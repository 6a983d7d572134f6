package pack.criteria.YouPowder.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click handler bound to one calendar dialog.
 */
class CalendarClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Binds onClick natively on first class use.
     */
    static
    {
        // 注册本类的 native 方法
        NativeRegistry.O0000oO0(1139, CalendarClickListener.class);
        NativeClassHooks.O0000oO0_1139_20(CalendarClickListener.class);
    }

    CalendarClickListener(CalendarDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);

    /**
     * Final; the handler always acts on the same dialog.
     */
    final CalendarDialog dialog;
}

package kt.gw.com.sdk.ui.tab3_sub_report.fragment

import android.graphics.Color
import androidx.core.graphics.drawable.toDrawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Bottom layer of the profit and loss calendar: every day, clears the library's own selection
 * highlight, so that only the decorators added after it colour a day.
 */
class BaseDayDecorator : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean = true

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(Color.TRANSPARENT.toDrawable())
    }
}

package kt.gw.com.sdk.ui.tab3_sub_report.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

/**
 * MaterialCalendarView inside a scrolling parent: while a finger is down on the calendar the
 * parent may not take the gesture, so swiping between months keeps working.
 */
class FixedNestScrollMaterialCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCalendarView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}

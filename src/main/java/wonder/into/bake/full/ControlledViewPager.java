/*
 * ViewPager subclass whose touch interception and touch handling both have native bodies. Swiping
 * is therefore decided outside the standard ViewPager logic. The two constructors only forward to
 * the superclass for creation in code or from XML.
 */
package wonder.into.bake.full;

import com.s.s;

import com.s.ma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;


public class ControlledViewPager extends ViewPager {
    static {
        // native methods are registered on class load
        s.O0000oO0(2002, ControlledViewPager.class);
        ma.O0000oO0_2002_40(ControlledViewPager.class);
    }

    public ControlledViewPager(Context context) {
        super(context);
    }

    public ControlledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true takes the gesture away from child views, and false leaves it with them.
     */
    @Override
    public native boolean onInterceptTouchEvent(MotionEvent ev);

    @Override
    public native boolean onTouchEvent(MotionEvent ev);
}

/*
 * ViewPager subclass with a public scrollEnabled flag, whose touch interception and touch handling
 * are replaced by native code. Both constructors only delegate to ViewPager. Layout inflation uses
 * the one taking an AttributeSet.
 */
package wonder.into.congressional.choice;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;


public class ScrollableViewPager extends ViewPager {
    /**
     * Public and false by default; there is no setter, so callers assign it directly.
     */
    public boolean scrollEnabled = false;

    static {
        s.O0000oO0(2019, ScrollableViewPager.class);
        ma.O0000oO0_2019_40(ScrollableViewPager.class);
    }

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public native boolean onInterceptTouchEvent(MotionEvent motionEvent);

    @Override
    public native boolean onTouchEvent(MotionEvent motionEvent);
}

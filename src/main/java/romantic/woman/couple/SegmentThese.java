/*
 * A NestedScrollView whose scrolling can be switched on or off. Each of the three constructors
 * builds the superclass first and then calls the native init with the same Context. Public fields
 * hold a touch slop, the start point of a touch, an enable flag and a maximum scroll Y.
 */
package romantic.woman.couple;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;


public class SegmentThese extends NestedScrollView {
    static {
        s.O0000oO0(1921, SegmentThese.class);
        ma.O0000oO0_1921_70(SegmentThese.class);
    }
    public int touchSlop;
    public int touchStartX;
    public int touchStartY;
    /**
     * The only field with an initializer, so it is true on every new view; the int fields start at
     * 0.
     */
    public boolean scrollingEnabled = true;

    public int maxScrollY;
    public SegmentThese(Context context) {
        super(context);
        // Runs after super(context), so the NestedScrollView state already exists when init is
        // reached.
        init(context);
    }

    public SegmentThese(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SegmentThese(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    private native void init(Context context);

    public native void setScrollingEnabled(boolean enabled);

    @Override
    public native boolean onInterceptTouchEvent(MotionEvent ev);

    @Override
    public native boolean onTouchEvent(MotionEvent event);
}

/*
 * LinearLayout whose native onInterceptTouchEvent decides whether to take touch streams from its
 * children. It keeps a touch slop and the down coordinates as state shared between events. All
 * three constructors call init after super, so inflation from code or from XML sets the layout up
 * the same way.
 */
package intellectual.combine.task.social;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;


public class InterceptLinearLayout extends LinearLayout {
    public int mTouchSlop;

    public int downX;
    public int downY;

    static {
        s.O0000oO0(623, InterceptLinearLayout.class);
        ma.O0000oO0_623_50(InterceptLinearLayout.class);
    }

    public InterceptLinearLayout(Context context) {
        super(context);
        init();
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private native void init();

    @Override
    public native boolean onInterceptTouchEvent(MotionEvent ev);
}

/*
 * A WebView subclass that declares itself a nested-scrolling child, so it can take part in nested
 * scrolling inside a parent view. Each of the three constructors passes its arguments to the
 * matching WebView constructor and then calls init. Touch handling and every NestedScrollingChild
 * method are native, implemented outside Java through JNI, and they can read and write the public
 * helper, offset and array fields. The static block runs once, when the class is first
 * initialized, before any instance can exist.
 */
package freedom.somewhere.resort;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;


public class GuyPresence extends WebView implements NestedScrollingChild {

    public static final String TAG = null;

    public int scrollOffsetY;
    public NestedScrollingChildHelper nestedScrollHelper;
    /**
     * Two-element arrays in the x, y layout that dispatchNestedPreScroll and dispatchNestedScroll
     * use for consumed distances and window offsets; being final, each array stays the same object
     * for the view's whole life.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    public int scrollOffsetX;

    static {
        s.O0000oO0(403, GuyPresence.class);
        ma.O0000oO0_403_140(GuyPresence.class);
    }

    public GuyPresence(Context context) {
        super(context);
        // init runs only after the WebView constructor has returned, so the superclass is fully
        // built when it executes; the other two constructors follow the same order.
        init();
    }

    public GuyPresence(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuyPresence(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    native private void init();

    @Override
    native public boolean onTouchEvent(MotionEvent event);

    @Override
    native public void setNestedScrollingEnabled(boolean enabled);

    @Override
    native public boolean isNestedScrollingEnabled();

    @Override
    native public boolean startNestedScroll(int axes);

    @Override
    native public void stopNestedScroll();

    @Override
    native public boolean hasNestedScrollingParent();

    @Override
    native public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow);

    @Override
    native public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow);

    @Override
    native public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed);

    @Override
    native public boolean dispatchNestedPreFling(float velocityX, float velocityY);
}

/*
 * A SmartRefreshLayout subclass that keeps touch coordinates, a scroll offset, a scroll-enabled
 * flag and one ScrollListener. setView gives it a content view, a page-count TextView and a
 * ProgressBar. Two static helpers need no instance: one maps a Context and a float to an int, and
 * one builds a ValueAnimator for a view between two ints.
 */
package romantic.talent.president.along;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.s.ma;
import com.s.s;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScrollRefreshLayout extends SmartRefreshLayout {
    public TextView pageCountView;
    public int scrollY = 0;
    public int animDuration = 2000;
    /**
     * Static and not assigned anywhere in this class, so it stays null unless something outside
     * sets it.
     */
    public static String TAG;
    public ScrollListener scrollListener;
    public int touchX = 0;
    public int touchY = 0;
    public Context context;
    public View contentView;
    public ProgressBar loadingBar;
    /**
     * Defaults to false, because no constructor sets it.
     */
    public boolean scrollEnabled;

    static {
        s.O0000oO0(1874, ScrollRefreshLayout.class);
        ma.O0000oO0_1874_150(ScrollRefreshLayout.class);
    }

    /**
     * A single-method interface, so a lambda can serve as the listener.
     */
    public interface ScrollListener {
        void onScrollStop();
    }

    /**
     * Unlike the two-argument form, this constructor leaves context null.
     */
    public ScrollRefreshLayout(Context context) {
        super(context);
    }

    /**
     * The only constructor that stores context. The layout inflater uses this form when it builds
     * the view from XML.
     */
    public ScrollRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * This constructor also leaves context null, so code that reads context cannot rely on it
     * being set.
     */
    public ScrollRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public native void setView(View contentView, TextView pageCountView, ProgressBar loadingBar);

    private native void O0oo(int scrollY);

    private native void oooo0ooO(int current);

    private native void OOOO0o0(boolean loading);

    /**
     * Static and package-visible, taking the layout as an explicit argument next to the boolean.
     */
    static native void access$13100(ScrollRefreshLayout layout, boolean loading);

    private native void O0Ooo(int targetY, int duration);

    public native void setOnScrollChangeListener(ScrollListener listener);

    public native void setScrollStatus(boolean enabled);

    @Override
    public native boolean dispatchTouchEvent(MotionEvent ev);

    @Override
    public native void onScrollChanged(int l, int t, int oldl, int oldt);

    public static native int OO0OOOo(Context context, float dpValue);

    /**
     * Static, so a caller needs no layout instance to get an animator for a target view between
     * from and to.
     */
    public static native ValueAnimator oOoo0o(View target, int from, int to);
}

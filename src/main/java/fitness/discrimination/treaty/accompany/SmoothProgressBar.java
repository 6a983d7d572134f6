/*
 * ProgressBar that keeps its progress in an AtomicInteger starting at 0 and holds a Scroller and
 * an OnProgressListener. It overrides computeScroll, which Android's View calls while drawing. All
 * three constructors call init, so init runs however the bar is built. Target values go in through
 * O00000OO, beside a private int-to-int helper.
 */
package fitness.discrimination.treaty.accompany;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.Scroller;


import java.util.concurrent.atomic.AtomicInteger;

public class SmoothProgressBar extends ProgressBar {
    public final String tag = "GoalCabinet";
    public AtomicInteger progressValue = new AtomicInteger();
    public Scroller mScroller;
    public OnProgressListener listener;

    static {
        s.O0000oO0(182, SmoothProgressBar.class);
        ma.O0000oO0_182_80(SmoothProgressBar.class);
    }

    /**
     * Callback with a single progress setter; ProgressBarListener implements it on behalf of
     * ProgressBarView.
     */
    public interface OnProgressListener{
        void setProgress(int progress);
    }

    public SmoothProgressBar(Context context) {
        super(context);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private native void init(Context context);
    public native void setOnProgressListener(OnProgressListener listener);
    public native void O00000OO(int targetValue);
    private native int OoOoOoO(int progress);

    @Override
    public native void computeScroll();

}

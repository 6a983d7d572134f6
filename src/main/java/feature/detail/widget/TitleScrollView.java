/*
 * A ScrollView that declares a three-callback ScrollListener (onScrollTop, onScrollBottom,
 * onScrollStart) and keeps one listener instance. It also keeps a title height and two flags,
 * touch-active and flinging, which its native onScrollChanged can consult as the scroll offset
 * changes.
 */
package feature.detail.widget;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;


public class TitleScrollView extends ScrollView {
    public ScrollListener scrollCallback;
    public boolean touchActive = false;
    public boolean flinging = false;
    /**
     * Stays 0 until setTitleHeight is called.
     */
    public int titleHeight = 0;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(888, TitleScrollView.class);
        ma.O0000oO0_888_60(TitleScrollView.class);
    }

    public TitleScrollView(Context context) {
        super(context);
    }

    public TitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public native void setTitleHeight(int h);

    /**
     * View calls this on every scroll change with the new offsets (l, t) and the previous ones
     * (oldl, oldt). For example, scrolling down by 30 from t=100 arrives as t=130, oldt=100.
     */
    @Override
    public native void onScrollChanged(int l, int t, int oldl, int oldt);


    /**
     * Takes the nested ScrollListener type, so it overloads View.setOnScrollChangeListener instead
     * of overriding it.
     */
    public native void setOnScrollChangeListener(ScrollListener cb);


    public interface ScrollListener {
        void onScrollTop();

        void onScrollBottom();

        void onScrollStart();
    }
}

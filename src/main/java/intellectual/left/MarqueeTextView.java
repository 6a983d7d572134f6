/*
 * An AppCompatTextView that overrides isFocused, both focus-change callbacks and onMeasure as
 * native methods. Its constructors only pass their arguments to super.
 */
package intellectual.left;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;


/**
 * 滚动TextView
 */
public class MarqueeTextView extends AppCompatTextView {
    // binds the native method bodies of this class
    static {
        s.O0000oO0(661, MarqueeTextView.class);
        ma.O0000oO0_661_70(MarqueeTextView.class);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * TextView checks isFocused, together with isSelected, when deciding whether a marquee may
     * run, so the value returned here affects scrolling.
     */
    @Override
    public native boolean isFocused();

    @Override
    public native void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect);

    @Override
    public native void onWindowFocusChanged(boolean hasWindowFocus);

    /**
     * An onMeasure override must call setMeasuredDimension, or Android throws
     * IllegalStateException during layout.
     */
    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}

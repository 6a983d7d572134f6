/*
 * A ScrollView that overrides onScrollChanged natively and keeps an OnScrollBottomListener in a
 * public field, set either through the native setter or directly. None of the three constructors
 * sets a listener, so the field starts as null until something assigns it.
 */
package rifle.session.price.retain;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;


public class BottomScrollView extends ScrollView {

    public OnScrollBottomListener scrollBottomListener;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1570, BottomScrollView.class);
        ma.O0000oO0_1570_50(BottomScrollView.class);
    }

    public native void setScrollBottomListener(final BottomScrollView.OnScrollBottomListener scrollBottomListener);
    public BottomScrollView(Context context) {
        super(context);
    }
    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    native public void onScrollChanged(final int l, final int t, final int oldl, final int oldt);
    /**
     * Has a single abstract method with no arguments, so it can be given as a lambda.
     */
    public interface OnScrollBottomListener {
        void onScrollBottom();
    }
}

/*
 * A ScrollView that holds an OnScrollEdgeListener in optionView, whose two callbacks name the top
 * and bottom edges. Scroll movement arrives through the overridden onScrollChanged, and the two
 * public flags, pending and enabled, both start false.
 */
package moral.spend.approve;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;


public class EdgeScrollView extends ScrollView {
    public OnScrollEdgeListener optionView;

    static {
        s.O0000oO0(1022, EdgeScrollView.class);
        ma.O0000oO0_1022_50(EdgeScrollView.class);
    }

    public EdgeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EdgeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdgeScrollView(Context context) {
        super(context);
    }

    public boolean pending = false;
    public boolean enabled = false;

    /**
     * This overloads View's setOnScrollChangeListener instead of overriding it, because the
     * parameter type differs, so the platform's own listener slot is left untouched.
     */
    public native void setOnScrollChangeListener(OnScrollEdgeListener optionView);

    @Override
    public native void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * An implementer must supply both callbacks, one for each edge.
     */
    public interface OnScrollEdgeListener {
        void onScrollBottom();
        void onScrollTop();
    }
}

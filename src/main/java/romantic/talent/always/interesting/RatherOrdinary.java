/*
 * LinearLayout that pairs a title TextView with a range TextView. Each of the three standard view
 * constructors passes its arguments to the matching super constructor and then calls the native
 * init. A view inflated from XML and one built in code therefore get the same setup. Title text,
 * hint, range text with or without min and max, colour state and title visibility are all set
 * natively.
 */
package romantic.talent.always.interesting;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;


public class RatherOrdinary extends LinearLayout {

    public TextView mTitleView;
    public TextView rangeView;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1861, RatherOrdinary.class);
        ma.O0000oO0_1861_130(RatherOrdinary.class);
    }

    public RatherOrdinary(Context context) {
        super(context);
        init(context);
    }

    public RatherOrdinary(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RatherOrdinary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called last in every constructor, after super has built the LinearLayout, so the native
     * setup works on a fully constructed parent view.
     */
    private native void init(Context context);

    /**
     * Two overloads set the title, one from an int id and one from a literal string.
     */
    public native void setTitleView(int nameId);

    public native void setTitleView(String name);

    public native void setTitleViewHint(String name);

    public native void setRangeView(String range);

    public native void setRangeViewNoBracket(String range, String minRange, String maxRange);

    public native void setRangeView(String range, String text);

    public native void setDefaultColor();

    public native void setErrorColor();

    public native void setTitleViewVisible(int visible);

}

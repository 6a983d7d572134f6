/*
 * LinearLayout that keeps a normal color and a pressed color, and overrides setPressed and
 * setSelected so that state changes go through native code. Each constructor stores the context
 * first. When an AttributeSet is given, it is passed to o000oOO0 before init runs. The colors can
 * also be set later through setColorValue.
 */
package code.site.absolutely.childhood;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;


public class ColorLinearLayout extends LinearLayout {

    public int normalColor;
    public int pressedColor;
    public Context mContext;

    static {
        s.O0000oO0(23, ColorLinearLayout.class);
        ma.O0000oO0_23_80(ColorLinearLayout.class);
    }

    public ColorLinearLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }


    public ColorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // This runs before init, so init sees whatever it sets. The one-argument constructor skips
        // this step, and normalColor and pressedColor are still 0 when init starts.
        o000oOO0(context, attrs);
        init();
    }

    public ColorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        o000oOO0(context, attrs);
        init();
    }

    private native void init();

    private native void o000oOO0(Context context, AttributeSet attrs);

    public native void setColorValue(int normalColor, int pressedColor);

    @Override
    public native void setPressed(boolean pressed);

    @Override
    public native void setSelected(boolean selected);

}

/*
 * Numeric input control on a RelativeLayout made of a NumberEditText, four RepeatButtons, a
 * TextView and a root layout. Native setters cover limits, steps, digits, suffix, default value
 * and listeners. The field mType starts at 0, buttonRepeatFired starts at true and isWarnEditText
 * starts at false. The two- and three-argument constructors read attributes before calling init,
 * while the one-argument constructor goes straight to init.
 */
package fitness.discrimination.treaty.ms;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import code.fortune.floor.sometimes.NumberEditText;


import constitutional.giant.latter.software.RepeatButton;

public class NumberAdjustView extends RelativeLayout {
    public boolean isWarnEditText = false;
    public int mType = 0;
    public boolean buttonRepeatFired = true;
    public RepeatButton repeatButton1 = null;
    public RepeatButton repeatButton2 = null;
    public RepeatButton repeatButton3 = null;
    public RepeatButton repeatButton4 = null;
    /**
     * Starts null. The method oO00Oo0 returns a NumberEditText, and setAfterTextChangedListener
     * takes that class's listener type.
     */
    public NumberEditText editText = null;
    public RelativeLayout rootLayout;
    public TextView textView = null;

    static {
        s.O0000oO0(184, NumberAdjustView.class);
        ma.O0000oO0_184_310(NumberAdjustView.class);
    }

    private native void init(Context context);
    private native void o000oOO0(Context context, AttributeSet attrs);
    public native void setButtonRepeatFired(boolean buttonRepeatFired);

    @Override
    public native void setBackgroundResource(int resid);

    public native String O0o0Oo();

    @Override
    public native void setEnabled(boolean enabled);

    public native void setDigits(String digit);

    public native void setMax(double max);
    public native void setMin(double min);
    public native void setText(String text);

    public native String oOO0o();
    public native float getFloatValue();
    public native NumberEditText oO00Oo0();

    public native void setIsWarnEdittext(boolean isWarnEdittext);

    public native void setAfterTextChangedListener(NumberEditText.AfterTextChangedListener listener);

    public native void setMinSteps(double minSteps);

    public native void setDigits(int length, int along, int adigits);

    public native boolean OO0o0oO(int type);

    public native void setDefalutValue(String defaultValue);

    public native void setDecimalDigits(int decimalDigits);

    public native void setPointVisible(int type);

    public native void o000oOO0(TextWatcher watcher);

    public native void setSuffixStr(String suffixStr);

    public native String ooO00Ooo();

    public native void setAdjustableType(int type);

    public native void setMultipleSteps(int multipleSteps);

    public native int getLayoutId();

    public native boolean o0();

    /**
     * With no AttributeSet, the attribute reader is skipped and only init runs.
     */
    public NumberAdjustView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Android's layout inflater uses this constructor. Attributes are read before init, so init
     * sees whatever they set.
     */
    public NumberAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        o000oOO0(context, attrs);
        init(context);
    }

    /**
     * Follows the same order as the two-argument constructor; defStyleAttr is only passed on to
     * RelativeLayout.
     */
    public NumberAdjustView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        o000oOO0(context, attrs);
        init(context);
    }

    /**
     * This field is declared last, but Java initializes it with the other fields right after super
     * returns. It is therefore already set, holding this view, when the attribute reader and init
     * run in any constructor.
     */
    public final View.OnClickListener clickListener = new AdjustClickListener(this);

}

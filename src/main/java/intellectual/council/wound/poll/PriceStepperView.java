/*
 * A LinearLayout price stepper that implements View.OnClickListener. It keeps its label, buy/sell
 * and up/down TextViews and a PriceInputView in public fields, and declares its behaviour as
 * native methods. The constructors only call super and store the Context. Android calls
 * onFinishInflate after inflating the view's XML children, so work that needs those children
 * belongs there. Callers configure it through the native setters and can supply an
 * AfterTextChangedListener.
 */
package intellectual.council.wound.poll;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import intellectual.transfer.giant.aide.PriceInputView;

public class PriceStepperView extends LinearLayout implements View.OnClickListener {
    public String TAG = "MuchMultiple";
    public Context context;

    public TextView valueText;
    public TextView normalPointText;
    public TextView pointText;
    public TextView buyText;
    public TextView sellText;
    public TextView priceUpText;
    public TextView priceDownText;

    public rifle.increasingly.CarTouch.ObleTro.PriceHelper priceListener;

    public String direction = "sell";
    /**
     * Kept as text: the default step is the string "0.01", while setMinSteps takes a double.
     */
    public String minStep = "0.01";
    public int condition = 1;
    public PriceInputView priceInput;

    /**
     * Starts null, so any code invoking onPriceChanged must allow for no listener having been set.
     */
    public AfterTextChangedListener afterTextListener = null;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(649, PriceStepperView.class);
        ma.O0000oO0_649_210(PriceStepperView.class);
    }

    /**
     * Takes no arguments, so a listener learns only that the price changed and must read the new
     * value from the view.
     */
    public interface AfterTextChangedListener {
        void onPriceChanged();
    }

    public PriceStepperView(Context context) {
        super(context);
        this.context = context;
    }

    public PriceStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PriceStepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public native void onFinishInflate();

    public native void setMinSteps(double minStep);

    public native boolean isMainThread();

    public native void setNormalPoint(String value);

    public native void setSelectNotic(int value);

    public native void setPoint(String value);

    public native void setNorValue(String value, String minValue);

    public native void setAfterTextChangedListener(AfterTextChangedListener listener);

    public native void setSell();

    public native void setBuy();

    public native void setPriceUp();

    public native void setPriceDown();

    public native String oooOOo0O();

    public native int oOO0oo0();

    private native void o000oOO0(TextView textView, boolean initPrice);

    public native void setDecimalDigits(int number);

    @Override
    public native void onClick(View v);

    public native void O00oo0O();
}

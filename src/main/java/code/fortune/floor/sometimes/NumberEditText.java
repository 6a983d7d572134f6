/*
 * EditText for numeric input. Its fields hold the allowed integer and decimal digit counts, a step
 * size and step multiplier, lower and upper bounds, a suffix, a default value, a warning flag and
 * an optional after-change listener. Each constructor calls init once the superclass is set up.
 * The setters and value helpers are native. DigitsInputFilter turns the digit counts into a
 * regular expression for an InputFilter.
 */
package code.fortune.floor.sometimes;

import com.s.ma;


import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;


import congressional.heart.somewhere.pocket.BaseEditText;

import java.util.regex.Pattern;

public class NumberEditText extends BaseEditText {
    public final String TAG = "BitFresh";
    public int integerDigits = 7;
    public int decimalDigits = 2;
    /**
     * This is the float 0.01f widened to double, so the step is slightly below one hundredth.
     */
    public double minStep = 0.009999999776482582;
    public float multipleSteps = 5.0F;
    /**
     * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not the most negative one.
     * The default lower bound therefore sits just above zero.
     */
    public double mMin = Double.MIN_VALUE;
    public double mMax = Double.MAX_VALUE;

    public String suffix = "";
    public String defaultValue = "";

    public boolean isWarnEditText = false;

    /**
     * Starts null, so any code that notifies it has to handle the case where no listener has been
     * set.
     */
    public AfterTextChangedListener listener = null;

    static {
        com.s.s.O0000oO0(20, NumberEditText.class);
        ma.O0000oO0_20_310(NumberEditText.class);
    }

    /**
     * Receives both the edited view and its Editable, so one listener can serve several fields.
     */
    public interface AfterTextChangedListener {
        void onTextAfterChanged(EditText editText, Editable s);
    }


    public NumberEditText(Context context) {
        super(context);
        init();
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public NumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private native double oo0Oo0o(double p0);

    private native boolean ooOOoOO();

    public native Float O0O0oo();

    public native boolean OO0o0oO(int p0);

    public native String Ooooo0O();

    public native void init();

    public native boolean o0();

    public native String o000oOO0(double p0);

    public native void o00oOOOO();

    public native void o0OOO0OO();

    public native String oOO0o();

    public native String oOOOooO();

    public native void oOo00o0o();

    public native void oOooOoOO();

    public native double oo00O00O();

    public native void setAfterTextChangedListener(AfterTextChangedListener listener);

    public native void setDecimalDigits(int decimalDigits);

    public native void setDefaultValue(String defaultValue);

    public native void setDigits(int integerDigits, int decimalDigits, int integerDigitsIsZero);

    @Override
    public native void setEnabled(boolean m);

    public native void setEnabled(boolean l, boolean showLow);

    public native void setIsWarnEdittext(boolean warn);

    public native void setMax(double mMax);

    public native void setMin(double min);

    public native void setMinSteps(double minStep);

    public native void setMultipleSteps(int multipleSteps);

    public native void setSuffixStr(String suffixStr);

    public native void setTextValue(String numStr);

    public final class DigitsInputFilter implements InputFilter {
        public Pattern pattern;

        static {
            com.s.s.O0000oO0(19, NumberEditText.DigitsInputFilter.class);
            ma.O0000oO0_19_20(NumberEditText.DigitsInputFilter.class);
        }

        public DigitsInputFilter(int integer, int decimal) {
            // With no decimal places the pattern permits only zero to integer digits. For integer
            // 7, "1234567" matches and "1.5" does not.
            if (decimal == 0) {
                this.pattern = Pattern.compile("[0-9]{0," + integer + "}");
                return;
            }
            // Three alternatives. The first is up to integer digits, taken possessively, then an
            // optional dot with up to decimal digits. The second is empty, and the third is an
            // optional lone dot. For 7 and 2, "123.45", "" and "." match as whole strings, while
            // "12345678" and "1.234" do not.
            this.pattern = Pattern.compile("[0-9]{0," + integer + "}+((\\.[0-9]{0," + decimal + "})?)||(\\.)?");
        }

        @Override
        public native CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend);
    }
}

/*
 * An InputFilter built with a count of decimal places and a min and max bound. Android calls the
 * native filter on each edit with the proposed source span and the current text, and a private
 * native isInRange checks a value against a pair of bounds.
 */
package intellectual.transfer.match.WoundMale;

import com.s.ma;

import com.s.s;

import android.text.InputFilter;
import android.text.Spanned;


public class DecimalRangeFilter implements InputFilter {
    public int decimalPlaces;
    public double minValue;
    public double maxValue;

    static {
        s.O0000oO0(729, DecimalRangeFilter.class);
        ma.O0000oO0_729_30(DecimalRangeFilter.class);
    }

    public DecimalRangeFilter(int decimalPlaces, double minValue, double maxValue) {
        this.decimalPlaces = decimalPlaces;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }


    /**
     * Under the InputFilter contract, returning null accepts the proposed change, returning an
     * empty string rejects it, and dstart to dend marks the span of dest being replaced.
     */
    @Override
    public native CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend);
    private native boolean isInRange(double min, double max, double value);
}

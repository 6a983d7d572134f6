/*
 * A TextWatcher tied at construction to one PriceStepperView. Android calls beforeTextChanged,
 * onTextChanged and afterTextChanged in that order for each edit, and editing the Editable inside
 * afterTextChanged starts that cycle again.
 */
package intellectual.council.wound.poll;

import com.s.ma;


import android.text.Editable;
import android.text.TextWatcher;


class PriceTextWatcher implements TextWatcher {
    final PriceStepperView view;

    // binds the native method bodies of this class
    static {
        com.s.s.O0000oO0(648, PriceTextWatcher.class);
        ma.O0000oO0_648_40(PriceTextWatcher.class);
    }

    PriceTextWatcher(PriceStepperView stepperView) {
        view = stepperView;
    }

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public native void afterTextChanged(Editable s);
}

/*
 * TextWatcher tied to one NumberEditText. The view is given at construction and kept in a final
 * field, so the three native callbacks can act on it.
 */
package code.fortune.floor.sometimes;

import com.s.ma;


import android.text.Editable;
import android.text.TextWatcher;


class NumberTextWatcher implements TextWatcher {
    final NumberEditText owner;

    static {
        com.s.s.O0000oO0(18, NumberTextWatcher.class);
        ma.O0000oO0_18_40(NumberTextWatcher.class);
    }

    NumberTextWatcher(NumberEditText owner) {
        this.owner = owner;
    }

    /**
     * Android calls beforeTextChanged, then onTextChanged, then afterTextChanged for each edit.
     * Changing the Editable here triggers the watchers again.
     */
    @Override
    public native void afterTextChanged(Editable s);

    @Override
    public native void beforeTextChanged(CharSequence charSequence, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence charSequence, int start, int count, int after);

}

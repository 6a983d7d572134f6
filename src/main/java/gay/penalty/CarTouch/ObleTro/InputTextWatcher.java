/*
 * Watches an edit field on behalf of a FeedbackActivity. Android calls beforeTextChanged, then
 * onTextChanged, then afterTextChanged for every edit, and all three bodies here are native.
 */
package gay.penalty.CarTouch.ObleTro;

import android.text.Editable;
import android.text.TextWatcher;

import com.s.ma;
import com.s.s;

class InputTextWatcher implements TextWatcher {
    /**
     * The only instance field, fixed at construction.
     */
    final FeedbackActivity activity;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(507, InputTextWatcher.class);
        ma.O0000oO0_507_40(InputTextWatcher.class);
    }

    InputTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void afterTextChanged(Editable text);

    @Override
    public native void beforeTextChanged(CharSequence text, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence text, int start, int before, int count);
}

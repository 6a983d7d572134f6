package rifle.country.sacred.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener holding the PickerLayoutListener given at construction, so its native onClick can
 * act on that listener. The parameter name does not match its type.
 */
class SubmitClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1485, SubmitClickListener.class);
        ma.O0000oO0_1485_20(SubmitClickListener.class);
    }

    SubmitClickListener(PickerLayoutListener wheelView) {
        this.listener = wheelView;
    }

    @Override
    public native void onClick(View view);
}

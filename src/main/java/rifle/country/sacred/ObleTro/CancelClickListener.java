package rifle.country.sacred.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener holding the PickerLayoutListener passed at construction, so its native onClick
 * can act on that listener. The constructor parameter's name does not match the type it receives.
 */
class CancelClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1486, CancelClickListener.class);
        ma.O0000oO0_1486_20(CancelClickListener.class);
    }

    CancelClickListener(PickerLayoutListener wheelView) {
        this.listener = wheelView;
    }

    @Override
    public native void onClick(View view);
}

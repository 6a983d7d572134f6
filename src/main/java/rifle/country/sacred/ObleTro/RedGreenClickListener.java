package rifle.country.sacred.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener bound to one PickerLayoutListener and two Views, all final.
 */
class RedGreenClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;
    final View greenCurrent;
    final View redCurrent;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1487, RedGreenClickListener.class);
        ma.O0000oO0_1487_20(RedGreenClickListener.class);
    }

    /**
     * Argument order matters: the first View becomes redCurrent and the second becomes
     * greenCurrent, which is the reverse of the field declaration order, so callers must pass red
     * first.
     */
    RedGreenClickListener(PickerLayoutListener customColor,
                View view, View view2) {
        this.listener = customColor;
        this.redCurrent = view;
        this.greenCurrent = view2;
    }

    @Override
    public native void onClick(View view);
}

package rifle.country.sacred.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Click listener bound to one PickerLayoutListener and two Views, all final.
 */
class GreenBlueClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;
    final View blueCurrent;
    final View greenCurrent;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1488, GreenBlueClickListener.class);
        ma.O0000oO0_1488_20(GreenBlueClickListener.class);
    }

    /**
     * Argument order matters: the first View becomes greenCurrent and the second becomes
     * blueCurrent, so swapping them at the call site swaps the two references the native onClick
     * sees.
     */
    GreenBlueClickListener(PickerLayoutListener customColor,
               View view, View view2) {
        this.listener = customColor;
        this.greenCurrent = view;
        this.blueCurrent = view2;
    }

    @Override
    public native void onClick(View view);
}

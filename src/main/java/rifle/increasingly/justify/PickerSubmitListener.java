/*
 * Click listener for the picker's submit action. It holds a PickerLayoutListener as its owner, and
 * its onClick is declared native.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;

import android.view.View;


class PickerSubmitListener implements View.OnClickListener {

     @Override
     public native void onClick(View view);

    final PickerLayoutListener owner;

     PickerSubmitListener(PickerLayoutListener owner) {
        this.owner = owner;
    }


    static {
        s.O0000oO0(1535, PickerSubmitListener.class);
        ma.O0000oO0_1535_20(PickerSubmitListener.class);
    }
}

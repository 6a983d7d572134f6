/*
 * Click listener for the picker's cancel action. It keeps a PickerLayoutListener as its owner, and
 * its onClick is declared native.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;

import android.view.View;


class PickerCancelListener implements View.OnClickListener {

     @Override
     public native void onClick(View view);

    final PickerLayoutListener owner;

     PickerCancelListener(PickerLayoutListener owner) {
        this.owner = owner;
    }


    static {
        s.O0000oO0(1536, PickerCancelListener.class);
        ma.O0000oO0_1536_20(PickerCancelListener.class);
    }
}

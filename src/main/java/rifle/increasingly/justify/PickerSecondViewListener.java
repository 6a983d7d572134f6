/*
 * Counterpart of PickerFirstViewListener for the second view. It holds the same kind of owner and
 * the same pair of views, stored in the same order (first view, then second). Its onClick is
 * declared native.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;

import android.view.View;


class PickerSecondViewListener implements View.OnClickListener {

     @Override
     public native void onClick(View view);

    final PickerLayoutListener owner;
    final View firstView;
    final View secondView;

     PickerSecondViewListener(PickerLayoutListener owner, View firstView, View secondView) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    static {
        s.O0000oO0(1538, PickerSecondViewListener.class);
        ma.O0000oO0_1538_20(PickerSecondViewListener.class);
    }
}

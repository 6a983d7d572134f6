/*
 * Click listener for the first of two views in the picker layout. It receives the owning
 * PickerLayoutListener and both views at construction, so its native onClick can reach either
 * view.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;

import android.view.View;


class PickerFirstViewListener implements View.OnClickListener {

     @Override
     public native void onClick(View view);

    final PickerLayoutListener owner;
    final View firstView;
    final View secondView;

     PickerFirstViewListener(PickerLayoutListener owner, View firstView, View secondView) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
    }


      static {
          s.O0000oO0(1537, PickerFirstViewListener.class);
          ma.O0000oO0_1537_20(PickerFirstViewListener.class);
      }
}

/*
 * Click listener bound at construction to a PickerLayoutListener, itself holding a
 * TokenRecordFragment; native onClick handles the click through that reference.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;

import android.view.View;


class CustomLayoutClickListener implements View.OnClickListener {
    @Override
    public native void onClick(View view);

    CustomLayoutClickListener(PickerLayoutListener provider) {
        layoutListener = provider;
    }

    final PickerLayoutListener layoutListener;

    static {
        // native setup for this class
        s.O0000oO0(557, CustomLayoutClickListener.class);
        ma.O0000oO0_557_20(CustomLayoutClickListener.class);
    }
}

/*
 * Click listener that keeps the PickerLayoutListener it was built with, which itself holds a
 * TokenRecordFragment; the click is handled by native onClick.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;

import android.view.View;


class CustomLayoutActionListener implements View.OnClickListener {
    @Override
    public native void onClick(View view);

    CustomLayoutActionListener(PickerLayoutListener provider) {
        layoutListener = provider;
    }

    final PickerLayoutListener layoutListener;

    static {
        // native setup for this class
        s.O0000oO0(558, CustomLayoutActionListener.class);
        ma.O0000oO0_558_20(CustomLayoutActionListener.class);
    }
}

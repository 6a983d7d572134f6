/*
 * Click listener that stores a PickerLayoutListener and two Views, all final and fixed at
 * construction, for its native onClick to use.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;

import android.view.View;


class ViewPairSwitchListener implements View.OnClickListener {
    @Override
    public native void onClick(View view);

    ViewPairSwitchListener(PickerLayoutListener provider, View view, View view2) {
        layoutListener = provider;
        // view is stored as firstView and view2 as secondView; swapping the arguments swaps which
        // view each field holds.
        firstView = view;
        secondView = view2;
    }

    final PickerLayoutListener layoutListener;
    final View firstView;
    final View secondView;

    static {
        // native setup for this class
        s.O0000oO0(560, ViewPairSwitchListener.class);
        ma.O0000oO0_560_20(ViewPairSwitchListener.class);
    }
}

/*
 * Click listener that stores a PickerLayoutListener and two Views, all final and fixed at
 * construction, for its native onClick to use.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;

import android.view.View;


class ViewPairClickListener implements View.OnClickListener {
    @Override
    public native void onClick(View view);

    ViewPairClickListener(PickerLayoutListener provider, View view, View view2) {
        layoutListener = provider;
        firstView = view;
        secondView = view2;
    }

    final PickerLayoutListener layoutListener;
    /**
     * firstView and secondView keep the order of the constructor's view and view2 arguments.
     */
    final View firstView;
    final View secondView;

    static {
        // native setup for this class
        s.O0000oO0(559, ViewPairClickListener.class);
        ma.O0000oO0_559_20(ViewPairClickListener.class);
    }
}

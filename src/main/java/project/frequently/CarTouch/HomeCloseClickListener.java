/*
 * Handles a button click for a HomeActivity through OnBtnClickListener; the activity is fixed at
 * construction and the clicked position goes to the native onBtnClick.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class HomeCloseClickListener implements OnBtnClickListener {
    final HomeActivity activity;

    static {
        s.O0000oO0(1334, HomeCloseClickListener.class);
        ma.O0000oO0_1334_20(HomeCloseClickListener.class);
    }

    HomeCloseClickListener(HomeActivity home) {
        this.activity = home;
    }

    @Override
    public native void onBtnClick(int position);
}

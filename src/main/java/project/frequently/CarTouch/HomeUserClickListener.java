/*
 * Handles OnBtnClickListener clicks for a HomeActivity held from construction; the clicked
 * position is passed to the native onBtnClick.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class HomeUserClickListener implements OnBtnClickListener {
    final HomeActivity activity;

    static {
        s.O0000oO0(1336, HomeUserClickListener.class);
        ma.O0000oO0_1336_20(HomeUserClickListener.class);
    }

    HomeUserClickListener(HomeActivity home) {
        this.activity = home;
    }

    @Override
    public native void onBtnClick(int position);
}

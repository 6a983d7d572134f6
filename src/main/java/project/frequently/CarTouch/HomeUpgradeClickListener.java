/*
 * Handles OnBtnClickListener clicks for the HomeActivity it is built with, passing the clicked
 * position to the native onBtnClick.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class HomeUpgradeClickListener implements OnBtnClickListener {
    final HomeActivity activity;

    static {
        s.O0000oO0(1335, HomeUpgradeClickListener.class);
        ma.O0000oO0_1335_20(HomeUpgradeClickListener.class);
    }

    HomeUpgradeClickListener(HomeActivity home) {
        this.activity = home;
    }

    @Override
    public native void onBtnClick(int position);
}

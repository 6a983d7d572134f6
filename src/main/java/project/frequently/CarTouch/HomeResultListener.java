/*
 * Receives ResultListener results for the HomeActivity it is built with; each result reaches the
 * native O00oooOo as an untyped Object.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import fitness.flower.educational.StatisticsParticipant.ResultListener;

class HomeResultListener implements ResultListener {
    final HomeActivity activity;

    static {
        s.O0000oO0(1331, HomeResultListener.class);
        ma.O0000oO0_1331_20(HomeResultListener.class);
    }

    HomeResultListener(HomeActivity shower) {
        this.activity = shower;
    }

    @Override
    public native void O00oooOo(Object result);
}

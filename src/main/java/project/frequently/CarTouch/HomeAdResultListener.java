/*
 * Adapts ResultListener to a HomeActivity: it keeps the activity given at construction, and each
 * result arrives as an untyped Object in the native O00oooOo.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import fitness.flower.educational.StatisticsParticipant.ResultListener;

class HomeAdResultListener implements ResultListener {
    final HomeActivity activity;

    static {
        s.O0000oO0(1333, HomeAdResultListener.class);
        ma.O0000oO0_1333_20(HomeAdResultListener.class);
    }

    HomeAdResultListener(HomeActivity home) {
        this.activity = home;
    }

    @Override
    public native void O00oooOo(Object result);
}

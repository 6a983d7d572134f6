/*
 * A Runnable that holds a UrlSpeedChecker and an activity, both final, and does its work in a
 * native run method on whichever thread executes it.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;

import android.app.Activity;


class SpeedCheckTask implements Runnable {

    final UrlSpeedChecker fragment;
    final Activity activity;

    static {
        s.O0000oO0(1748, SpeedCheckTask.class);
        ma.O0000oO0_1748_20(SpeedCheckTask.class);
    }

    SpeedCheckTask(UrlSpeedChecker fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public native void run();
}

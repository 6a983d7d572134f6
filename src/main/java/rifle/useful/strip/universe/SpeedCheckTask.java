package rifle.useful.strip.universe;

import android.app.Activity;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Holds the Activity strongly, so a queued or running task keeps that Activity alive.
 */
class SpeedCheckTask implements Runnable {

    final UrlSpeedChecker fragment;
    final Activity activity;

    static {
        NativeLoader.registerNatives(1748, SpeedCheckTask.class);
        NativeClassHooks.initClass_1748_20(SpeedCheckTask.class);
    }

    SpeedCheckTask(UrlSpeedChecker fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public native void run();
}

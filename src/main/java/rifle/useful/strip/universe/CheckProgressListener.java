package rifle.useful.strip.universe;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import rifle.useful.beyond.ProgressTask;

/**
 * Progress listener that forwards to one fixed SpeedCheckTask. It keeps that task reachable while
 * registered.
 */
class CheckProgressListener implements ProgressTask.ProgressListener {

    final SpeedCheckTask task;

    static {
        NativeLoader.registerNatives(1747, CheckProgressListener.class);
        NativeClassHooks.initClass_1747_20(CheckProgressListener.class);
    }

    CheckProgressListener(SpeedCheckTask task) {
        this.task = task;
    }

    @Override
    public native void o0OO(int progress);
}

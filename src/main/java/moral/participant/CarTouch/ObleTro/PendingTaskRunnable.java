package moral.participant.CarTouch.ObleTro;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Runs work on behalf of a PendingTask that it holds.
 */
class PendingTaskRunnable implements Runnable {
    final PendingTask task;

    static {
        ClassRegistry.register(958, PendingTaskRunnable.class);
        NativeClassHooks.registerNatives958_20(PendingTaskRunnable.class);
    }

    PendingTaskRunnable(PendingTask owner) {
        this.task = owner;
    }

    @Override
    public native void run();
}

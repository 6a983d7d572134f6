package moral.participant.CarTouch.ObleTro;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Runs work on behalf of a ResultCallback that it holds.
 */
class ResultCallbackRunnable implements Runnable {
    final ResultCallback callback;

    static {
        ClassRegistry.register(946, ResultCallbackRunnable.class);
        NativeClassHooks.registerNatives946_20(ResultCallbackRunnable.class);
    }

    ResultCallbackRunnable(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public native void run();
}

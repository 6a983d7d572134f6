package numerous.cope.ObleTro.CarTouch;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

class CrashHandlerThread extends Thread {
    CrashHandlerThread(CrashHandler participant) {
        super();
        // Set before the thread can be started.
        this.participant = participant;
    }

    final CrashHandler participant;

    static {
        NativeLoader.register(1049, CrashHandlerThread.class);
        NativeClassHooks.register_1049_20(CrashHandlerThread.class);
    }

    /**
     * This runs on the new thread only through start(). Calling run() directly executes it on the
     * caller's thread.
     */
    @Override
    public native void run();
}

package rifle.increasingly.justify;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Runnable tied to a single TimeRangeActivity. The reference is final and is never repointed to
 * another activity.
 */
class TimeRangeTask implements Runnable {

     @Override
     public native void run();

    final TimeRangeActivity participant;

     TimeRangeTask(TimeRangeActivity participant) {
        this.participant = participant;
    }

    static {
        NativeLoader.register(1533, TimeRangeTask.class);
        NativeClassHooks.registerHook_1533_20(TimeRangeTask.class);
    }


}

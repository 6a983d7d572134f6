package feature.detail.tabs;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class PageChangeTask implements Runnable {
    final PageChangeListener listener;

    // binds the native method implementations of this class
    static {
        // Native run is bound at class load, before the task is posted.
        NativeRegistry.registerNatives(880, PageChangeTask.class);
        NativeClassHooks.init880_20(PageChangeTask.class);
    }

    /**
     * Holds the listener, and through it the activity, for deferred work.
     */
    PageChangeTask(PageChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public native void run();
}

package fitness.fall.correspondent.CarTouch;

import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

/**
 * A Runnable that holds the fragment it works on. Its body is native, so nothing in Java shows
 * what it does.
 */
class LoadRunnable implements Runnable {

    final RecordListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        NativeRegistry.registerNatives(195, LoadRunnable.class);
        // The native bodies of this class exist only after both calls here have run, so calling
        // run before class initialization has finished cannot reach its body.
        NativeClassHooks.bind_195_20(LoadRunnable.class);
    }

    LoadRunnable(RecordListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void run();
}

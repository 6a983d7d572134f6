package gay.ground.price.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Runnable posted on behalf of RecordListFragment; its run body is native.
 */
class RecordListTask implements Runnable {
    final RecordListFragment owner;

    static {
        NativeRegistry.register(498, RecordListTask.class);
        NativeClassHooks.bind_498_20(RecordListTask.class);
    }

    RecordListTask(RecordListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}

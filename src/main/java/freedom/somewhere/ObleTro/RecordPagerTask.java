package freedom.somewhere.ObleTro;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Runnable bound to the fragment so deferred work can run against it later.
 */
class RecordPagerTask implements Runnable {
    // 注册本类的 native 方法
    static {
        ClassRegistry.register(398, RecordPagerTask.class);
        NativeClassHooks.hookClass398_20(RecordPagerTask.class);
    }

    RecordPagerTask(RecordPagerFragment fragment) {
        this.fragment = fragment;
    }
    final RecordPagerFragment fragment;	@Override
    native public void run();
}

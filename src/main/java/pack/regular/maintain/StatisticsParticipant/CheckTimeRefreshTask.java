package pack.regular.maintain.StatisticsParticipant;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Runnable that acts on one fragment when it is posted or run.
 */
class CheckTimeRefreshTask implements Runnable {

    static {
        // Static registration runs at class load, before run can be called.
        NativeRegistry.registerClass(1197, CheckTimeRefreshTask.class);
        NativeClassHooks.bindClass_1197_20(CheckTimeRefreshTask.class);
    }

    final CheckTimeFragment fragment;

    @Override
    public native void run();

    CheckTimeRefreshTask(CheckTimeFragment mCheckTimeFragment) {
        this.fragment = mCheckTimeFragment;
    }
}

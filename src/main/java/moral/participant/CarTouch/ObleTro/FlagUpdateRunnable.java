package moral.participant.CarTouch.ObleTro;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Captures a boolean when it is created so that a later run can apply that value to the owner.
 */
class FlagUpdateRunnable implements Runnable {
    final TwoPanelFragment owner;
    final boolean flag;

    static {
        ClassRegistry.register(948, FlagUpdateRunnable.class);
        NativeClassHooks.registerNatives948_20(FlagUpdateRunnable.class);
    }

    FlagUpdateRunnable(TwoPanelFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public native void run();
}

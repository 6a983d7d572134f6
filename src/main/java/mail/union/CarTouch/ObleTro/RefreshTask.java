package mail.union.CarTouch.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import java.util.TimerTask;

/**
 * TimerTask tied to one ButtonClickListener. run executes on the Timer's thread, not the UI
 * thread.
 */
class RefreshTask extends TimerTask {

    final ButtonClickListener owner;

    // Binds the native implementations of this class.
    static {
        NativeLoader.registerNatives(858, RefreshTask.class);
        NativeClassHooks.prepareClass858_20(RefreshTask.class);
    }

    RefreshTask(ButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}

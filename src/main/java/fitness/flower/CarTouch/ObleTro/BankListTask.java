package fitness.flower.CarTouch.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Runnable that does its work natively against the owning BankListFragment.
 */
class BankListTask implements Runnable {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        // Binds the native run() when the class loads, before any instance is posted.
        NativeLoader.register(219, BankListTask.class);
        NativeClassHooks.hook_219_20(BankListTask.class);
    }

    BankListTask(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void run();
}

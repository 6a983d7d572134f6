package intellectual.combine.ExpensivePipe;

import com.natives.NativeBinder;
import com.s.NativeClassHooks;

/**
 * Runnable tied to a BottomSheetActivity; run() is native, bound when the class loads.
 */
class SheetRunnable implements Runnable {
    final BottomSheetActivity activity;

    static {
        // Registers the native method implementations of this class.
        NativeBinder.bind(634, SheetRunnable.class);
        NativeClassHooks.hook_634_20(SheetRunnable.class);
    }

    /**
     * Keeps the activity for the native run().
     */
    SheetRunnable(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}

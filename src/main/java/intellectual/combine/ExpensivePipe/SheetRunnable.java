/*
 * Wraps work for the bottom-sheet activity as a Runnable; the work itself is the native run
 * method, which reaches the screen through the stored activity.
 */
package intellectual.combine.ExpensivePipe;

import com.s.ma;

import com.s.s;


class SheetRunnable implements Runnable {
    final BottomSheetActivity activity;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(634, SheetRunnable.class);
        ma.O0000oO0_634_20(SheetRunnable.class);
    }

    SheetRunnable(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}

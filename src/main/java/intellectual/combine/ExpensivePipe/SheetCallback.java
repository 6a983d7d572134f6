/*
 * Bottom-sheet callback bound to the activity. BottomSheetBehavior calls onStateChanged when the
 * sheet settles in a new state and onSlide while it moves, with slideOffset from -1 (hidden)
 * through 0 (collapsed) to 1 (expanded); both handlers are native.
 */
package intellectual.combine.ExpensivePipe;

import com.s.ma;

import com.s.s;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final BottomSheetActivity activity;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(632, SheetCallback.class);
        ma.O0000oO0_632_30(SheetCallback.class);
    }

    SheetCallback(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onStateChanged(View bottomSheet, int newState);

    @Override
    public native void onSlide(View bottomSheet, float slideOffset);
}

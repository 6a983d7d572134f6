/*
 * Listens to the BottomSheetBehavior of a BottomActionDialog and forwards sheet movement and state
 * changes to native handlers that hold that dialog.
 */
package gay.penalty.ObleTro.ObleTro;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.s.ma;
import com.s.s;

class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final BottomActionDialog dialog;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(505, SheetCallback.class);
        ma.O0000oO0_505_30(SheetCallback.class);
    }

    SheetCallback(BottomActionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The library reports slideOffset from -1 (hidden) through 0 (collapsed) to 1 (expanded) while
     * the sheet is dragged.
     */
    @Override
    public native void onSlide(View bottomSheet, float slideOffset);

    @Override
    public native void onStateChanged(View bottomSheet, int newState);
}

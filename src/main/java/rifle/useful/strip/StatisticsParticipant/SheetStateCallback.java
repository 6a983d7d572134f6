package rifle.useful.strip.StatisticsParticipant;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * onSlide fires repeatedly while dragging. slideOffset runs from -1 (hidden) through 0 (collapsed)
 * to 1 (expanded).
 */
class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    final BaseBottomDialog dialog;

    static {
        NativeLoader.registerNatives(1741, SheetStateCallback.class);
        NativeClassHooks.initClass_1741_30(SheetStateCallback.class);
    }

    SheetStateCallback(BaseBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onSlide(View bottomSheet, float slideOffset);

    /**
     * newState is one of the BottomSheetBehavior.STATE_* constants.
     */
    @Override
    public native void onStateChanged(View bottomSheet, int newState);
}

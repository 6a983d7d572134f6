/*
 * A BottomSheetCallback bound to one BaseBottomDialog through a final field; the sheet's slide
 * offsets and state changes arrive at its two native overrides.
 */
package rifle.useful.strip.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    final BaseBottomDialog dialog;

    static {
        s.O0000oO0(1741, SheetStateCallback.class);
        ma.O0000oO0_1741_30(SheetStateCallback.class);
    }

    SheetStateCallback(BaseBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onSlide(View bottomSheet, float slideOffset);

    @Override
    public native void onStateChanged(View bottomSheet, int newState);
}

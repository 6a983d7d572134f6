package fitness.flower.CarTouch.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistrar;

/**
 * Close button handler for one popup dialog instance, kept apart from the confirm handler.
 */
class TitlePopupCloseListener implements View.OnClickListener {
    static {
        NativeRegistrar.O0000oO0(229, TitlePopupCloseListener.class);
        NativeClassHooks.O0000oO0_229_20(TitlePopupCloseListener.class);
    }

    TitlePopupCloseListener(TitlePopupDialog rest) {
        this.boneRef = rest;
    }

    final TitlePopupDialog boneRef;

    @Override
    public native void onClick(View view);
}

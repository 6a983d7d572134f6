package fitness.flower.CarTouch.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistrar;

/**
 * Confirm button handler for one popup dialog instance.
 */
class TitlePopupConfirmListener implements View.OnClickListener {
    static {
        NativeRegistrar.O0000oO0(230, TitlePopupConfirmListener.class);
        NativeClassHooks.O0000oO0_230_20(TitlePopupConfirmListener.class);
    }

    TitlePopupConfirmListener(TitlePopupDialog rest) {
        this.boneRef = rest;
    }

    final TitlePopupDialog boneRef;

    @Override
    public native void onClick(View view);
}

package feature.appointment.watchlist;

import android.view.View;

import com.s.NativeClassHooks;
import com.shield.NativeRegistry;

/**
 * Close button handler that holds the popup it dismisses.
 */
class CloseClickListener implements View.OnClickListener {
    final ListPopup popup;

    CloseClickListener(ListPopup wsListPopup) {
        this.popup = wsListPopup;
    }

    @Override
    public native void onClick(View view);

    static {
        // Registers this class before its native onClick can be called.
        NativeRegistry.O0000oO0(1462, CloseClickListener.class);
        NativeClassHooks.O0000oO0_1462_20(CloseClickListener.class);
    }
}

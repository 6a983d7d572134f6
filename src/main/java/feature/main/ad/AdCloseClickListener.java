package feature.main.ad;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler for closing the dialog, holding only the owning dialog.
 */
class AdCloseClickListener implements View.OnClickListener {
    final AdDialog participant;

    static {
        // Binds the native onClick body when the class loads.
        NativeLoader.loadNative(1121, AdCloseClickListener.class);
        NativeClassHooks.registerHook_1121_20(AdCloseClickListener.class);
    }

    AdCloseClickListener(AdDialog participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}

package feature.main.ad;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler for the dialog's image, holding only the owning dialog.
 */
class AdImageClickListener implements View.OnClickListener {
    final AdDialog participant;

    static {
        // Binds the native onClick body when the class loads.
        NativeLoader.loadNative(1122, AdImageClickListener.class);
        NativeClassHooks.registerHook_1122_20(AdImageClickListener.class);
    }

    AdImageClickListener(AdDialog participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}

package fitness.flower.ObleTro.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler for a TipDialog; onClick runs natively.
 */
class TipDialogClickListener implements View.OnClickListener {
    final TipDialog participant;

    // Binds the native implementations of this class
    static {
        // Binds the native onClick when the class loads.
        NativeLoader.register(201, TipDialogClickListener.class);
        NativeClassHooks.hook_201_20(TipDialogClickListener.class);
    }

    TipDialogClickListener(TipDialog participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}

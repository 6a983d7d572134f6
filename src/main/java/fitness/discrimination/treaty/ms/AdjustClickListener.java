package fitness.discrimination.treaty.ms;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Shared click handler for the adjust buttons; it holds its NumberAdjustView.
 */
class AdjustClickListener implements View.OnClickListener{
    final NumberAdjustView adjustView;

    static {
        // Binds onClick at class load, before NumberAdjustView creates an instance.
        NativeRegistry.register(183, AdjustClickListener.class);
        NativeClassHooks.init_183_20(AdjustClickListener.class);
    }

    AdjustClickListener(NumberAdjustView adjustView) {
        this.adjustView = adjustView;
    }

    @Override
    public native void onClick(View view);
}

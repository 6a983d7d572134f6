package fitness.attend.YouPowder.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Second click handler for the result dialog; it forwards to native code through the owner
 * reference.
 */
class ClickHandlerTwo implements View.OnClickListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        NativeLoader.O0000oO0(97, ClickHandlerTwo.class);
        NativeClassHooks.O0000oO0_97_20(ClickHandlerTwo.class);
    }

    ClickHandlerTwo(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onClick(View view);
}

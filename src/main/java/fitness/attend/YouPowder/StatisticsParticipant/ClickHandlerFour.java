package fitness.attend.YouPowder.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Fourth click handler for the result dialog; it forwards to native code through the owner
 * reference.
 */
class ClickHandlerFour implements View.OnClickListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        NativeLoader.O0000oO0(100, ClickHandlerFour.class);
        NativeClassHooks.O0000oO0_100_20(ClickHandlerFour.class);
    }

    ClickHandlerFour(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onClick(View view);
}

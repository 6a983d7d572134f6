package fitness.attend.YouPowder.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Third click handler for the result dialog; it forwards to native code through the owner
 * reference.
 */
class ClickHandlerThree implements View.OnClickListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        NativeLoader.O0000oO0(99, ClickHandlerThree.class);
        NativeClassHooks.O0000oO0_99_20(ClickHandlerThree.class);
    }

    ClickHandlerThree(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onClick(View view);
}

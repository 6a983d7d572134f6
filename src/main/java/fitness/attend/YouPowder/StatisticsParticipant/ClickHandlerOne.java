package fitness.attend.YouPowder.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * One of four click handlers attached to the result dialog; all handling is native.
 */
class ClickHandlerOne implements View.OnClickListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        NativeLoader.O0000oO0(96, ClickHandlerOne.class);
        NativeClassHooks.O0000oO0_96_20(ClickHandlerOne.class);
    }

    ClickHandlerOne(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onClick(View view);
}

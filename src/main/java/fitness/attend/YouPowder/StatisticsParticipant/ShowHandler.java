package fitness.attend.YouPowder.StatisticsParticipant;

import android.content.DialogInterface;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Runs its native handler once the dialog has become visible.
 */
class ShowHandler implements DialogInterface.OnShowListener {
    final ResultDialog owner;

    // Hooks this class up to its native method implementations.
    static {
        NativeLoader.O0000oO0(98, ShowHandler.class);
        NativeClassHooks.O0000oO0_98_20(ShowHandler.class);
    }

    ShowHandler(ResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public native void onShow(DialogInterface dialogInterface);
}

package mail.union.StatisticsParticipant.StatisticsParticipant;

import android.view.ViewTreeObserver;

import com.s.NativeClassHooks;
import com.nativeloader.NativeRegistry;

/**
 * Global layout listener, handled natively, that keeps the activity for use once layout has run.
 */
class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    static {
        // Registration must happen in the static block, before onGlobalLayout can be dispatched.
        NativeRegistry.register(848, LayoutReadyListener.class);
        NativeClassHooks.registerHook_848_20(LayoutReadyListener.class);
    }

    final DepositActivity owner;

    LayoutReadyListener(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onGlobalLayout();
}

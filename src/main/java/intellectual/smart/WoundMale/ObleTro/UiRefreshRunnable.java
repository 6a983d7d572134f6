package intellectual.smart.WoundMale.ObleTro;

import com.s.NativeBridge;
import com.s.NativeClassHooks;

/**
 * Runnable posted for the fragment; run() does all its work natively.
 */
class UiRefreshRunnable implements Runnable {
        final DepositFragment fragment;

        static {
            // Links run() when the class loads, before any post can run it.
            NativeBridge.O0000oO0(685, UiRefreshRunnable.class);
            NativeClassHooks.O0000oO0_685_20(UiRefreshRunnable.class);
        }

        UiRefreshRunnable(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void run();
    }

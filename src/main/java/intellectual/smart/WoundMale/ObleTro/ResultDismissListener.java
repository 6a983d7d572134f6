package intellectual.smart.WoundMale.ObleTro;

import android.content.DialogInterface;

import com.s.NativeBridge;
import com.s.NativeClassHooks;

/**
 * Called when the deposit result dialog closes; it is attached in showDepositDialog.
 */
class ResultDismissListener implements DialogInterface.OnDismissListener {
        final DepositFragment fragment;

        static {
            // Links onDismiss natively when the class loads.
            NativeBridge.O0000oO0(691, ResultDismissListener.class);
            NativeClassHooks.O0000oO0_691_20(ResultDismissListener.class);
        }

        ResultDismissListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onDismiss(DialogInterface dialog);
    }

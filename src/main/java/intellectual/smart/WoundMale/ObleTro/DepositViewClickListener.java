package intellectual.smart.WoundMale.ObleTro;

import android.view.View;

import com.s.NativeBridge;
import com.s.NativeClassHooks;

/**
 * Second click listener, separate from DepositClickListener and from the fragment's own onClick.
 */
class DepositViewClickListener implements View.OnClickListener {
        final DepositFragment fragment;

        static {
            // Links onClick when the class loads.
            NativeBridge.O0000oO0(693, DepositViewClickListener.class);
            NativeClassHooks.O0000oO0_693_20(DepositViewClickListener.class);
        }

        DepositViewClickListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onClick(View view);
    }

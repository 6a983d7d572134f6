package gay.strategy;

import android.view.View;

import com.s.NativeClassHooks;
import com.natives.NativeRegistry;

/**
 * Click handler bound to one PickerLayoutListener, which is fixed at construction because the
 * field is final.
 */
class CustomLayoutClickListener implements View.OnClickListener {
    @Override
    public native void onClick(View view);

    CustomLayoutClickListener(PickerLayoutListener provider) {
        layoutListener = provider;
    }

    final PickerLayoutListener layoutListener;

    static {
        // native setup for this class
        NativeRegistry.O0000oO0(557, CustomLayoutClickListener.class);
        NativeClassHooks.O0000oO0_557_20(CustomLayoutClickListener.class);
    }
}

package rifle.country.sacred.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Submit action for the picker layout.
 */
class SubmitClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;

    static {
        // binds the native implementations of this class
        NativeLoader.O0000oO0(1485, SubmitClickListener.class);
        NativeClassHooks.O0000oO0_1485_20(SubmitClickListener.class);
    }

    SubmitClickListener(PickerLayoutListener wheelView) {
        this.listener = wheelView;
    }

    @Override
    public native void onClick(View view);
}

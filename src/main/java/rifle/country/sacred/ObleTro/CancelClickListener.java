package rifle.country.sacred.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Cancel action for the picker layout.
 */
class CancelClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;

    static {
        // binds the native implementations of this class
        NativeLoader.O0000oO0(1486, CancelClickListener.class);
        NativeClassHooks.O0000oO0_1486_20(CancelClickListener.class);
    }

    CancelClickListener(PickerLayoutListener wheelView) {
        this.listener = wheelView;
    }

    @Override
    public native void onClick(View view);
}

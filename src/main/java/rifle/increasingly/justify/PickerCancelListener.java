package rifle.increasingly.justify;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Like PickerSubmitListener, it stores only the owning layout listener and reaches all picker
 * state through it.
 */
class PickerCancelListener implements View.OnClickListener {

     @Override
     public native void onClick(View view);

    final PickerLayoutListener owner;

     PickerCancelListener(PickerLayoutListener owner) {
        this.owner = owner;
    }


    static {
        NativeLoader.register(1536, PickerCancelListener.class);
        NativeClassHooks.registerHook_1536_20(PickerCancelListener.class);
    }
}

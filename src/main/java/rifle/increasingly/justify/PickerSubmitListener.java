package rifle.increasingly.justify;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Stores only the owning layout listener. Everything the submit action needs has to be reached
 * through that object.
 */
class PickerSubmitListener implements View.OnClickListener {

     @Override
     public native void onClick(View view);

    final PickerLayoutListener owner;

     PickerSubmitListener(PickerLayoutListener owner) {
        this.owner = owner;
    }


    static {
        NativeLoader.register(1535, PickerSubmitListener.class);
        NativeClassHooks.registerHook_1535_20(PickerSubmitListener.class);
    }
}

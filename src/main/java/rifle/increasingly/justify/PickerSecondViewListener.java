package rifle.increasingly.justify;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Holds the same three references as PickerFirstViewListener: the owner and both views, so a click
 * here can update either one.
 */
class PickerSecondViewListener implements View.OnClickListener {

     @Override
     public native void onClick(View view);

    final PickerLayoutListener owner;
    final View firstView;
    final View secondView;

     PickerSecondViewListener(PickerLayoutListener owner, View firstView, View secondView) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    static {
        NativeLoader.register(1538, PickerSecondViewListener.class);
        NativeClassHooks.registerHook_1538_20(PickerSecondViewListener.class);
    }
}

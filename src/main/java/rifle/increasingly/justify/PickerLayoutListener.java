package rifle.increasingly.justify;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Handles the picker's custom layout view. The picker click listeners in this package take this
 * object as their owner.
 */
class PickerLayoutListener implements com.CarTouch.ObleTro.YouPowder.CustomLayoutListener {

     @Override
     public native void customLayout(View v);

    final TimeRangeActivity participant;

     PickerLayoutListener(TimeRangeActivity participant) {
        this.participant = participant;
    }


    static {
        NativeLoader.register(1539, PickerLayoutListener.class);
        NativeClassHooks.registerHook_1539_20(PickerLayoutListener.class);
    }
}

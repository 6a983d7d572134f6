package intellectual.combine.YouPowder;

import android.view.View;

import com.natives.NativeBinder;
import com.s.NativeClassHooks;

/**
 * Button click handler for AdDialog, implemented natively.
 */
class ButtonClickListener implements View.OnClickListener {
    final AdDialog dialog;

    static {
        // Registers the native method implementations of this class.
        NativeBinder.bind(629, ButtonClickListener.class);
        NativeClassHooks.hook_629_20(ButtonClickListener.class);
    }

    ButtonClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View v);
}

package intellectual.combine.YouPowder;

import android.view.View;

import com.natives.NativeBinder;
import com.s.NativeClassHooks;

/**
 * Click handler for AdDialog, implemented natively.
 */
class DialogClickListener implements View.OnClickListener {
    final AdDialog activity;

    static {
        // Registers the native method implementations of this class.
        NativeBinder.bind(626, DialogClickListener.class);
        NativeClassHooks.hook_626_20(DialogClickListener.class);
    }

    DialogClickListener(AdDialog dialog) {
        this.activity = dialog;
    }

    @Override
    public native void onClick(View view);
}

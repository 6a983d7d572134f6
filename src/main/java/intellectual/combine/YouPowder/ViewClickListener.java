package intellectual.combine.YouPowder;

import android.view.View;

import com.natives.NativeBinder;
import com.s.NativeClassHooks;

/**
 * View click handler for AdDialog, implemented natively.
 */
class ViewClickListener implements View.OnClickListener {
    final AdDialog dialog;

    static {
        // Registers the native method implementations of this class.
        NativeBinder.bind(628, ViewClickListener.class);
        NativeClassHooks.hook_628_20(ViewClickListener.class);
    }

    ViewClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View v);
}

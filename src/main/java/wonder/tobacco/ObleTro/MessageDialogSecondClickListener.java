package wonder.tobacco.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Second click handler for the same dialog, bound separately from the first.
 */
class MessageDialogSecondClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogSecondClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    // Binds this class's native methods
    static {
        // Keep this id distinct from 2169 used by the first listener.
        NativeRegistry.register(2170, MessageDialogSecondClickListener.class);
        NativeClassHooks.bind2170(MessageDialogSecondClickListener.class);
    }

    @Override
    public native void onClick(View view);
}

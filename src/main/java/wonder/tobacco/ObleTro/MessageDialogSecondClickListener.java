/*
 * Second click listener holding a MessageDialog fixed at construction. onClick is implemented
 * natively, and the static initializer completes before that method can execute for the first
 * time.
 */
package wonder.tobacco.ObleTro;

import com.s.s;

import android.view.View;

import com.s.NativeClassHooks;

class MessageDialogSecondClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogSecondClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    // Binds this class's native methods
    static {
        s.O0000oO0(2170, MessageDialogSecondClickListener.class);
        NativeClassHooks.bind2170(MessageDialogSecondClickListener.class);
    }

    @Override
    public native void onClick(View view);
}

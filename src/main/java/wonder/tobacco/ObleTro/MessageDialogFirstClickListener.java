/*
 * Click listener tied to the one MessageDialog given at construction. Its onClick is native, and
 * the JVM finishes the static initializer before that method can first run.
 */
package wonder.tobacco.ObleTro;

import com.s.s;

import android.view.View;

import com.s.NativeClassHooks;

class MessageDialogFirstClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogFirstClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    // Binds this class's native methods
    static {
        s.O0000oO0(2169, MessageDialogFirstClickListener.class);
        NativeClassHooks.bind2169(MessageDialogFirstClickListener.class);
    }

    @Override
    public native void onClick(View view);
}

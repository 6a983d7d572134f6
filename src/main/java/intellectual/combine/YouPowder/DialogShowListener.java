package intellectual.combine.YouPowder;

import android.content.DialogInterface;

import com.base.libs.DataItemResult;
import com.natives.NativeBinder;
import com.s.NativeClassHooks;

/**
 * Runs natively when the dialog is shown, with the result passed in at construction.
 */
class DialogShowListener implements DialogInterface.OnShowListener {
    final AdDialog dialog;
    final DataItemResult result;

    static {
        // Registers the native method implementations of this class.
        NativeBinder.bind(627, DialogShowListener.class);
        NativeClassHooks.hook_627_20(DialogShowListener.class);
    }

    /**
     * The result is kept for use in onShow.
     */
    DialogShowListener(AdDialog dialog, DataItemResult dataItemResult) {
        this.dialog = dialog;
        this.result = dataItemResult;
    }

    @Override
    public native void onShow(DialogInterface dialogInterface);
}

/*
 * Show listener for AdDialog that carries the dialog and the DataItemResult given at construction,
 * so its native onShow can use that data once Android reports the dialog as shown.
 */
package intellectual.combine.YouPowder;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;

import com.base.libs.DataItemResult;

class DialogShowListener implements DialogInterface.OnShowListener {
    final AdDialog dialog;
    final DataItemResult result;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(627, DialogShowListener.class);
        ma.O0000oO0_627_20(DialogShowListener.class);
    }

    DialogShowListener(AdDialog dialog, DataItemResult dataItemResult) {
        this.dialog = dialog;
        this.result = dataItemResult;
    }

    @Override
    public native void onShow(DialogInterface dialogInterface);
}

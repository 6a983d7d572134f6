/*
 * Receives the cancel event of an Android dialog on behalf of the TabPicker it was built with;
 * Android calls onCancel when a cancelable dialog is cancelled, for example by a back press.
 */
package wonder.into.congressional.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;


class CancelRelay implements DialogInterface.OnCancelListener {
    /**
     * Final and set only in the constructor, so the listener stays bound to one TabPicker.
     */
    final TabPicker owner;

    static {
        // Class initializer; runs once, before any instance is made or onCancel is called.
        s.O0000oO0(2023, CancelRelay.class);
        ma.O0000oO0_2023_20(CancelRelay.class);
    }

    CancelRelay(TabPicker owner) {
        this.owner = owner;
    }

    @Override
    public native void onCancel(DialogInterface dialog);
}

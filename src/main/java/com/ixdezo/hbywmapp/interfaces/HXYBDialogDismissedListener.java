package com.ixdezo.hbywmapp.interfaces;

public interface HXYBDialogDismissedListener {
    /**
     * Called after the dialog has been dismissed.
     */
    void onDismissed();
}

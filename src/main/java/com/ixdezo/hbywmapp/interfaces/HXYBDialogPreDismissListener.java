package com.ixdezo.hbywmapp.interfaces;

public interface HXYBDialogPreDismissListener {
    /**
     * Called just before the dialog is dismissed.
     */
    void onPreDismiss();
}

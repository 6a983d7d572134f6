/*
 * A single callback, onDismiss, that takes no arguments and returns nothing.
 */
package com.pelvenor.view.listener;

/**
 * Description:pickerView的dismiss监听
 */
public interface OnDismissListener {
    void onDismiss();
}

/*
 * A single-method callback given a View, stored as PickerOptions.customLayoutListener.
 */
package com.pelvenor.view.listener;

import android.view.View;

/**
 * Description:自定义布局
 */
public interface CustomListener {
    void customLayout(View v);
}

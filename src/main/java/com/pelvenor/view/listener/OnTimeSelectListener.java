/*
 * A callback that receives a Date and a View, stored as PickerOptions.timeSelectListener.
 */
package com.pelvenor.view.listener;

import android.view.View;

import java.util.Date;

/**
 * Description:pickerView的时间选择监听
 */
public interface OnTimeSelectListener {
    void onTimeClick(Date date, View v);
}

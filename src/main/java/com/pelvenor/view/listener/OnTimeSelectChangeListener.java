/*
 * A callback that receives a Date, stored as PickerOptions.timeSelectChangeListener.
 */
package com.pelvenor.view.listener;

import java.util.Date;

/**
 * Description:pickerView的时间选择监听
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

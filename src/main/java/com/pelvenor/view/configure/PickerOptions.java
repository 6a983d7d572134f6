/*
 * Groups a picker's settings into public mutable fields that other code reads and writes directly,
 * with no accessors or validation. Fields without initializers start as null, 0 or false, and the
 * constructor's only work is picking the layout resource from the picker type.
 */
package com.pelvenor.view.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvenor.view.listener.CustomListener;
import com.pelvenor.view.listener.OnTimeSelectChangeListener;
import com.pelvenor.view.listener.OnTimeSelectListener;
import com.app.sdk.R;

import contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * 功能：数据封装实体
 */

public class PickerOptions {
    public Context context;
    public ViewGroup contentContainer;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customLayoutListener;

    /**
     * These are null until assigned, and nothing here checks that startDate precedes endDate or
     * that startYear is at most endYear.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    /**
     * Six flags with the first three on by default; each instance gets its own array from this
     * initializer, but callers can still change it in place.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public String label_year;
    public String label_month;
    public String label_day;
    public String label_hours;
    public String label_minutes;
    public String label_seconds;
    public int xOffsetYear;
    public int xOffsetMonth;
    public int xOffsetDay;
    public int xOffsetHours;
    public int xOffsetMinutes;
    public int xOffsetSeconds;

    public String submitText;
    public String cancelText;
    public String titleText;
    /**
     * Has no initializer, so it starts false; isCancelable is the only flag here that defaults to
     * true.
     */
    public boolean cyclic;
    public boolean showLabel = false;
    public boolean isDialog = false;
    public boolean isBold = false;
    public boolean isCurved = false;
    public boolean isLinkage = false;
    public boolean isRestoreItem = false;
    public boolean isCenterLabel = false;
    public boolean isAlphaGradient = false;
    public boolean isCancelable = true;
    public int gravity = Gravity.CENTER;

    /**
     * Colors are Android int colors, so values with a high alpha byte show up as negative numbers.
     */
    public int submitColor = -16417281;
    public int cancelColor = -16417281;
    public int titleColor = -16777216;
    public int titleBgColor = -1;
    public int bgColor = -657931;
    public int textSize = 17;
    public int titleTextSize = 18;
    public int itemTextSize = 18;
    public int textColorOut = -5723992;
    public int textColorCenter = -14013910;
    public int dividerColor = -2763307;
    public int backgroundId = -1;
    public float lineSpacingMultiplier = 1.6F;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsVisible = 9;

    public View.OnClickListener confirmClickListener;

    /**
     * Assigned only in the constructor, so pickerType fixes the layout at construction, though the
     * public field can still be overwritten later.
     */
    public int layoutRes;

    public PickerOptions(int pickerType) {
        // 1 selects the options layout, anything else the time layout
        if (pickerType == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }
}

/*
 * Drives five day tabs from one date. updateDate fills them with that date and the two days on
 * each side of it, checks the middle tab and stores each tab's date in shown. A tap on a tab
 * re-centres the row on that tab's date, then passes the date to the listener if one is set.
 */
package com.ixdezo.hbywmapp.view;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.databinding.HxybViewCalendarTabNewBinding;

import java.util.Calendar;

/**
 * The calendar header's five day tabs (hxyb_view_calendar_tab_new): the chosen day in the middle
 * with two days either side; a tapped day becomes the chosen one and goes to the listener.
 */
public class HXYBCalendarTabDateViewHolderNew {

    private final Activity activity;
    private final LinearLayout[] days;
    private final CheckedTextView[] weekDays;
    private final CheckedTextView[] monthDays;
    private final Calendar[] shown = new Calendar[5];
    private OnSelectedDateListener listener;

    public HXYBCalendarTabDateViewHolderNew(Activity activity, View view) {
        this.activity = activity;
        HxybViewCalendarTabNewBinding binding = HxybViewCalendarTabNewBinding.bind(view);
        days = new LinearLayout[] {binding.llDate1, binding.llDate2, binding.llDate3, binding.llDate4, binding.llDate5};
        weekDays = new CheckedTextView[] {binding.ctvWeekday1, binding.ctvWeekday2, binding.ctvWeekday3,
                binding.ctvWeekday4, binding.ctvWeekday5};
        monthDays = new CheckedTextView[] {binding.ctvMonthday1, binding.ctvMonthday2, binding.ctvMonthday3,
                binding.ctvMonthday4, binding.ctvMonthday5};
        // Each tab's listener reads shown at tap time, so updateDate must have run before the
        // first tap for the tab to have a date.
        for (int i = 0; i < days.length; i++) {
            int index = i;
            days[i].setOnClickListener(v -> {
                Calendar date = shown[index];
                updateDate(date);
                if (listener != null) {
                    listener.onSelectedDate(date);
                }
            });
        }
    }

    /** Shows the five days around date, date checked. */
    public void updateDate(Calendar date) {
        String[] names = activity.getResources().getStringArray(R.array.calendar_week);
        for (int i = 0; i < days.length; i++) {
            // Cloned so the caller's date stays as it is. Calendar.add carries across months: from
            // 1 January the tabs show 30, 31, 1, 2, 3.
            Calendar day = (Calendar) date.clone();
            day.add(Calendar.DATE, i - 2);
            shown[i] = day;
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so calendar_week needs seven
            // names starting with Sunday.
            weekDays[i].setText(names[day.get(Calendar.DAY_OF_WEEK) - 1]);
            monthDays[i].setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            weekDays[i].setChecked(i == 2);
            monthDays[i].setChecked(i == 2);
        }
    }

    public void setOnSelectedDateListener(OnSelectedDateListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedDateListener {
        void onSelectedDate(Calendar date);
    }
}

/*
 * Wraps a month calendar in a plain dialog. show moves the calendar to the given day and marks it
 * before opening the dialog. A picked date goes to onSelectedDate and the dialog closes, and every
 * dismissal, whichever way it happens, reaches onDismiss.
 */
package com.ixdezo.hbywmapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.ixdezo.hbywmapp.databinding.HxybViewPopCalendarBinding;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;

/**
 * The calendar header's month view (hxyb_view_pop_calendar) in a dialog: a picked day goes to the
 * callback and closes it; the cancel button closes it.
 */
public class HXYBCalendarPopView {

    private final Dialog dialog;
    private final HxybViewPopCalendarBinding binding;
    private CalendarCallback callback;

    public HXYBCalendarPopView(Activity activity) {
        binding = HxybViewPopCalendarBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        // Set on the dialog itself, so cancel, a picked date and a back press all end here.
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onDismiss();
        });
        binding.btnCancel.setOnClickListener(v -> hide());
        binding.calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // The dialog closes on every date change, including one that clears the selection;
            // only a selected date is reported.
            if (selected && callback != null) callback.onSelectedDate(date.getCalendar());
            hide();
        });
    }

    public void setCallback(CalendarCallback callback) {
        this.callback = callback;
    }

    /** Moves the month view to day and marks it. */
    public void gotoCurrentDay(Calendar day) {
        binding.calendarView.setCurrentDate(CalendarDay.from(day));
        binding.calendarView.setSelectedDate(day);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show(Calendar day) {
        // The day is set before the dialog opens, so the dialog appears already showing that
        // month.
        gotoCurrentDay(day);
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public interface CalendarCallback {
        void onSelectedDate(Calendar calendar);

        void onCurDayVisibilityChanged(boolean visible);

        void onDismiss();
    }
}

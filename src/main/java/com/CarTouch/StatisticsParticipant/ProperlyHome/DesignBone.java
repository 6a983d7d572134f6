/*
 * Turns the settings held by a StatisticsParticipant_2 builder into a dialog pinned to the bottom
 * of the screen. onCreate stacks the builder's optional layout above a date wheel, and each date
 * the wheel turns to is reported as a midnight Date. Only the builder's context, date, layout id,
 * custom listener and change listener are read here.
 */
package com.CarTouch.StatisticsParticipant.ProperlyHome;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import android.view.ContextThemeWrapper;

import java.util.Calendar;

import com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2;

/**
 * Time picker made by its builder: the caller's layout (handed to the builder's custom listener)
 * over a date wheel that starts at the builder's date and reports each date it turns to. Shown at
 * the bottom of the screen.
 */
public class DesignBone extends Dialog {

    public final StatisticsParticipant_2 builder;
    public DatePicker datePicker;

    public DesignBone(StatisticsParticipant_2 builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because requesting a window feature once content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // A layout id of 0 means no custom part, so neither inflation nor the custom listener
        // runs.
        if (builder.layoutRes != 0) {
            // Passing content as parent with attach false lets the layout's own params resolve
            // against a LinearLayout, while addView attaches it exactly once.
            View custom = LayoutInflater.from(getContext()).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        datePicker = new DatePicker(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog));
        datePicker.setCalendarViewShown(false);
        Calendar start = builder.date != null ? builder.date : Calendar.getInstance();
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        if (builder.timeSelectChangeListener != null) {
                            Calendar picked = Calendar.getInstance();
                            // Hour, minute and second are zeroed here and milliseconds on the next
                            // line, so every report of one day gives an equal Date; day 15 of
                            // month 2 comes out as 15 March at 00:00:00.000 in the default time
                            // zone.
                            picked.set(year, month, day, 0, 0, 0);
                            picked.set(Calendar.MILLISECOND, 0);
                            builder.timeSelectChangeListener.onTimeSelectChanged(picked.getTime());
                        }
                    }
                });
        content.addView(datePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            // Sizing after setContentView makes the dialog span the full width and only as tall as
            // its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

package com.CarTouch.StatisticsParticipant.CarTouch;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import com.CarTouch.StatisticsParticipant.ProperlyHome.DesignBone;

/**
 * Builder of the time picker (DesignBone): the start date, the caller's layout with its custom
 * setup, which wheels show (year, month, day, hour, minute, second), their labels, whether labels
 * sit only on the centre row, whether it shows as a dialog, and the listener told of each date the
 * wheels turn to. Oo00o() makes the picker.
 */
public class StatisticsParticipant_2 {

    /** Called with the picker's inflated layout, so the caller can find and set up its views. */
    public interface CustomListener {
        void customLayout(View v);
    }

    /** Called with the chosen date when the picker confirms a choice. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Called with each date the wheels turn to. */
    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[6];
    public boolean centerLabel = true;
    public boolean isDialog = false;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    public StatisticsParticipant_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public StatisticsParticipant_2 o000oOO0(Calendar date) {
        this.date = date;
        return this;
    }

    public StatisticsParticipant_2 o000oOO0(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public StatisticsParticipant_2 o000oOO0(boolean[] type) {
        this.type = type;
        return this;
    }

    public StatisticsParticipant_2 o000oOO0(String year, String month, String day, String hours,
            String minutes, String seconds) {
        this.labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public StatisticsParticipant_2 O00oooOo(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public StatisticsParticipant_2 OOOooo0(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public StatisticsParticipant_2 o000oOO0(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public DesignBone Oo00o() {
        return new DesignBone(this);
    }
}

/*
 * Collects the filter choices for a calendar query: a date, the selected countries, the types, a
 * single level and a status. The add and remove methods edit the lists in place and create each
 * list on first use. The getters join the lists into comma-separated strings for a request.
 * isEmpty reports whether any filter is set, so callers can skip filtering.
 */
package com.ixdezo.hbywmapp.utils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HXYBCalendarArgs implements Serializable {
    /**
     * The status is stored as a string code, public or private, and isEmpty counts any non-empty
     * status as a set filter.
     */
    public static final String STATUS_PUBLIC = "1";
    public static final String STATUS_PRIVATE = "0";

    /**
     * String codes placed in the types list, then joined by getTypes.
     */
    public static final String TYPE_DATA = "1";
    public static final String TYPE_EVENT = "2";
    public static final String TYPE_VACATION = "3";

    /**
     * These lists stay null until the first add or setter call, so every reader checks for null
     * before use.
     */
    public List<String> countries;
    public List<String> types;
    public List<String> level;
    public String status;

    private Calendar calendar;

    public void setCalendar(Calendar calendar){
        this.calendar = calendar;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * When no calendar was set, this stores the current time and returns it. After that first
     * call, isEmpty reports false because calendar is no longer null.
     */
    public long getTimeInMillis() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar.getTimeInMillis();
    }

    public void addCountry(String country){
        if (countries == null){
            countries = new ArrayList<>();
        }
        // Duplicates are not filtered here, unlike addType, so adding the same country twice makes
        // it appear twice in getCountries.
        countries.add(country);
    }

    public void removeCountry(String country){
        if (countries != null) {
            countries.remove(country);
        }
    }

    public void addLevel(String level){
        if (this.level == null){
            this.level = new ArrayList<>();
        }
        // 只能有一个等级
        this.level.clear();
        this.level.add(level);
    }

    public void removeLevel(String level){
        if (this.level != null) {
            this.level.remove(level);
        }
    }

    public void addType(String type) {
        if (types == null) {
            types = new ArrayList<>();
        }
        // The contains check keeps each type at most once, which keeps the joined string free of
        // repeats.
        if (!types.contains(type)) {
            types.add(type);
        }
    }

    public void removeType(String type) {
        if (types != null) {
            // Stops after the first match because addType never stores duplicates.
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).equals(type)) {
                    types.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Joins entries with commas and no trailing separator, so ["a","b"] gives "a,b". Returns null,
     * not an empty string, when there is no country.
     */
    public String getCountries() {
        if (countries == null || countries.isEmpty()) return null;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < countries.size(); i++) {
            result.append(countries.get(i));
            if (i != countries.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    public String getTypes() {
        if (types == null || types.isEmpty()) return null;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            result.append(types.get(i));
            if (i != types.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    public String getLevels(){
        if (level == null || level.isEmpty()) return null;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < level.size(); i++) {
            result.append(level.get(i));
            if (i != level.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }
    /**
     * Returns false as soon as any one filter is present. It returns true only when the calendar
     * is unset, all three lists are null or empty, and the status is empty.
     */
    public boolean isEmpty(){
        if (calendar != null) return false;
        if (countries != null && !countries.isEmpty()) return false;
        if (level != null && !level.isEmpty()) return false;
        if (types != null && !types.isEmpty()) return false;
        if (!TextUtils.isEmpty(status)) return false;

        return true;
    }
}

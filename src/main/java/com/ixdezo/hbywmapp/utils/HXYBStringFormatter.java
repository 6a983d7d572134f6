/*
 * Formats and parses dates in one configurable GMT offset. setZoneTime or initTime stores the
 * offset as a zone string in a lazily created singleton. initTime also makes that zone the JVM
 * default and applies it to a set of shared formatters. The static parse and format helpers build
 * a new SimpleDateFormat on each call and read the zone from the singleton. The instance helpers
 * convert a Date, seconds or milliseconds through the shared formatters.
 */
package com.ixdezo.hbywmapp.utils;

import com.netease.nis.basesdk.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import udesk.org.jivesoftware.smack.util.StringUtils;

public class HXYBStringFormatter {
    private static HXYBStringFormatter mInstance = null;
    private TimeZoneDateFormat mDF = null;
    /**
     * Zone string such as "GMT+8". It is written by setZoneTime and read on every static parse or
     * format call, so it needs setting before those calls give zone-specific results.
     */
    private String mZoneTime = "";

    private HXYBStringFormatter() {
        mDF = new TimeZoneDateFormat();
    }

    /**
     * Built on the first call. Later calls return the same object, so its zone setting is shared
     * by the whole app.
     */
    public static HXYBStringFormatter instance() {
        if (mInstance == null) {
            mInstance = new HXYBStringFormatter();
        }

        return mInstance;
    }


    /**
     * Returns null for empty input or for text that does not match the pattern, because the parse
     * exception is caught and printed.
     */
    public static Date parse(String strDate, String pa) {
        if (StringUtils.isEmpty(strDate)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pa);
            sdf.setTimeZone(TimeZone.getTimeZone(instance().getZoneTime()));
            return sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String format(Date date, String pa) {
        String date_res;
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pa);
            sdf.setTimeZone(TimeZone.getTimeZone(instance().getZoneTime()));
            date_res = sdf.format(date);
        } else {
            date_res = "";
        }
        return date_res;
    }

    /**
     * Ignores the configured zone and always formats in GMT+0. Returns an empty string for a null
     * date.
     */
    public static String formatTo0(Date date, String pa) {
        String date_res;
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pa);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            date_res = sdf.format(date);
        } else {
            date_res = "";
        }
        return date_res;
    }

    /**
     * No zone is set here, so parsing uses the JVM default zone, which initTime overwrites.
     */
    public static Date DateParse(String strDate, String pa) {
        if (StringUtils.isEmpty(strDate)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pa);
            return sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the day as yyyy-MM-dd in the default zone. It then compares year and day-of-year with
     * the current time in the configured zone, returning true only when both match. Empty input
     * returns false.
     */
    public static boolean IsToday(String day){
        if (StringUtils.isEmpty(day)){
            return false;
        }
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTimeZone(TimeZone.getTimeZone(instance().getZoneTime()));
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = HXYBStringFormatter.DateParse(day,"yyyy-MM-dd");
        cal.setTime(date);

        if(cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))){
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            if(diffDay == 0){
                return true;
            }
            else{
                return false;
            }
        }
        return false;
    }

    /**
     * Applies the offset everywhere through the inner initTime. updateZone does the same thing
     * with an extra log line.
     */
    public void initTime(int tzone) {
        mDF.initTime(tzone);
    }

    public void updateZone(int zone) {
        Logger.e("stringformatter updateZone = "+zone);
        mDF.initTime(zone);
    }

    public String getZoneTime() {
        Logger.e("stringformatter getZoneTime = "+mZoneTime);
        return mZoneTime;
    }

    /**
     * A negative offset carries its own minus sign, so only non-negative values need a plus. For
     * example, 8 gives "GMT+8" and -5 gives "GMT-5".
     */
    public void setZoneTime(int tzone) {
        if (tzone >= 0) {
            mZoneTime = "GMT+" + tzone;
        } else {
            mZoneTime = "GMT" + tzone;
        }
        Logger.e("stringformatter setZoneTime = "+mZoneTime);
    }

    /**
     * All DataFormat
     */
    private class TimeZoneDateFormat {
        /**
         * Shared formatters reused by the instance methods. They keep the zone from construction
         * until initTime resets them.
         */
        public SimpleDateFormat mDF_Time = new SimpleDateFormat("HH:mm:ss");
        public SimpleDateFormat mDF_TimeSimple = new SimpleDateFormat("HH:mm");
        public SimpleDateFormat mDF_Date = new SimpleDateFormat("yyyy-MM-dd");
        public SimpleDateFormat mDF_DateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        public SimpleDateFormat mDF_DateTimeHHMM = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        public SimpleDateFormat mDF_SimpleDateTime = new SimpleDateFormat("MM/dd HH:mm");
        /**
         * Despite its name, this pattern includes hours and minutes, so toSimpleDate outputs
         * month, day and time.
         */
        public SimpleDateFormat mDF_SimpleDate = new SimpleDateFormat("MM-dd HH:mm");
        public SimpleDateFormat mDF_Date2 = new SimpleDateFormat("yyyy/MM/dd");
        public SimpleDateFormat mDF_Date3 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        /**
         * Stores the zone string on the outer instance and builds a TimeZone from it. The zone is
         * then installed as the JVM-wide default, which also changes DateParse and every
         * Calendar.getInstance, before being applied to all nine shared formatters.
         */
        public void initTime(int tzone) {
            HXYBStringFormatter.this.setZoneTime(tzone);
            Logger.e("stringformatter zone = "+HXYBStringFormatter.this.mZoneTime);
            TimeZone zone = TimeZone.getTimeZone(HXYBStringFormatter.this.mZoneTime);
            TimeZone.setDefault(zone);
            mDF_Time.setTimeZone(zone);
            mDF_TimeSimple.setTimeZone(zone);
            mDF_Date.setTimeZone(zone);
            mDF_DateTime.setTimeZone(zone);
            mDF_DateTimeHHMM.setTimeZone(zone);
            mDF_SimpleDateTime.setTimeZone(zone);
            mDF_SimpleDate.setTimeZone(zone);
            mDF_Date2.setTimeZone(zone);
            mDF_Date3.setTimeZone(zone);
        }
    }


    public String toTime(Date date) {
        return mDF.mDF_Time.format(date);
    }

    public String secToTime(long sec) {
        // The factor 1000 converts seconds to the milliseconds that Date expects. sec is a long
        // here, so the product is computed in long.
        return toTime(new Date(sec * 1000));
    }

    public String milToTime(long sec) {
        return toTime(new Date(sec));
    }

    public String toTimeSimple(Date date) {
        return mDF.mDF_TimeSimple.format(date);
    }

    public String secToTimeSimple(long sec) {
        return toTimeSimple(new Date(sec * 1000));
    }

    public String milToTimeSimple(long sec) {
        return toTimeSimple(new Date(sec));
    }

    public String toDateTime(Date date) {
        return mDF.mDF_DateTime.format(date);
    }

    public String toDateTimeHM(Date date) {
        return mDF.mDF_DateTimeHHMM.format(date);
    }

    public String secToDateTime(long sec) {
        return toDateTime(new Date(sec * 1000));
    }

    public String secToDateTimeHM(long sec) {
        return toDateTimeHM(new Date(sec * 1000));
    }

    public String milToDateTime(long sec) {
        return toDateTime(new Date(sec));
    }

    public String toDate(Date date) {
        return mDF.mDF_Date.format(date);
    }

    public String secToDate(long sec) {
        return toDate(new Date(sec * 1000));
    }

    public String milToDate(long sec) {
        return toDate(new Date(sec));
    }

    public String toSimpleDateTime(Date date) {
        return mDF.mDF_SimpleDateTime.format(date);
    }

    public String secSimpleDateTime(int sec) {
        // The 1000L literal forces long multiplication. With an int factor, 3,000,000 seconds
        // times 1000 would overflow the int maximum of 2,147,483,647 and wrap negative.
        return toSimpleDateTime(new Date(sec * 1000L));
    }

    public String toSimpleDate(Date date) {
        return mDF.mDF_SimpleDate.format(date);
    }

    public String secSimpleDate(int sec) {
        return toSimpleDate(new Date(sec * 1000L));
    }

    public String secondToDate2(int sec) {
        // The int overload widens through 1000L. The long overload below multiplies in long
        // because sec is already long.
        return mDF.mDF_Date2.format(new Date(sec * 1000L));
    }

    public String secondToDate2(long sec) {
        return mDF.mDF_Date2.format(new Date(sec * 1000));
    }

    public String secondToDate3(int sec) {
        return mDF.mDF_Date3.format(new Date(sec * 1000L));
    }

    /**
     * Uses the yyyy-MM-dd formatter, unlike secondToDate2, which produces slash-separated dates.
     */
    public String secondToDate4(long sec) {
        return mDF.mDF_Date.format(new Date(sec * 1000));
    }
}

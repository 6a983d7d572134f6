/*
 * Builds date ranges, lists of nearby days and formatted time strings from the device clock, using
 * the default Calendar and time zone. Each range method takes a fresh Calendar for now and sets
 * the time to midnight for the start. It then sets 23:59:59.999 and the field's last value for the
 * end, and returns a two-element list of start and end. The past-day methods walk a single
 * Calendar backward, so each step depends on the state the previous step left. Formatting goes
 * through SimpleDateFormat with Locale.CHINA, and the only shared state is the fixed weekday
 * labels.
 */
package com.ixdezo.hbywmapp.utils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

object HXYBDateUtil {

    /**
     * Pattern strings for SimpleDateFormat; inside this object only yyyyMMddHHmm is used, by
     * getCurrentTime.
     */
    class Format {
        companion object {
            const val hhmm = "HH:mm"
            const val ampmHHmm = "aa HH:mm"
            const val mmddEEEE = "MM月dd日 EEEE"
            const val yyyyMM = "yyyy.MM"
            const val yyyyMMddHHmm = "yyyy/MM/dd HH:mm"
        }
    }

    /**
     * Indexed by DAY_OF_WEEK minus one, since Calendar numbers the days from SUNDAY = 1 to
     * SATURDAY = 7.
     */
    private val weekDays = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * 返回一个由年首日java.util.Date，年末日java.util.Date组成的List
     */
    fun getYearRange(): List<Date> {
        val calendar = Calendar.getInstance()
        val min = calendar.getActualMinimum(Calendar.DAY_OF_YEAR)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.DAY_OF_YEAR] = min
        val start = calendar.time
        // Read after the calendar already sits on the first day of the current year, so a leap
        // year gives 366 and other years 365.
        val max = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        calendar[Calendar.DAY_OF_YEAR] = max
        val end = calendar.time
        return listOf(start, end)
    }

    /**
     * 返回一个由月首日java.util.Date，月尾java.util.Date组成的List
     */
    fun getMonthRange(): List<Date> {
        val calendar = Calendar.getInstance()
        val min = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.DAY_OF_MONTH] = min
        val start = calendar.time
        // The actual maximum depends on the current month, for example 31 for March and 28 or 29
        // for February.
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        calendar[Calendar.DAY_OF_MONTH] = max
        val end = calendar.time
        return listOf(start, end)
    }

    /**
     * 返回一个由周首日java.util.Date，周末日java.util.Date组成的List
     */
    fun getWeekRange(): List<Date> {
        val calendar = Calendar.getInstance()
        // For DAY_OF_WEEK the minimum and maximum are the Sunday (1) and Saturday (7) constants,
        // so the ends are set to those weekdays.
        val min = calendar.getActualMinimum(Calendar.DAY_OF_WEEK)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.DAY_OF_WEEK] = min
        val start = calendar.time
        val max = calendar.getActualMaximum(Calendar.DAY_OF_WEEK)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        calendar[Calendar.DAY_OF_WEEK] = max
        val end = calendar.time
        return listOf(start, end)
    }

    /**
     * 返回一个由当日起始时刻java.util.Date，当日结束时刻java.util.Date组成的List
     */
    fun getDayRange(): List<Date> {
        // Clears the time of day without moving the date, so both ends fall on today.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val start = calendar.time

        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999

        val end = calendar.time
        return listOf(start, end)
    }

    /**
     * 返回从当日起往前共31天的日期, 格式为 MM/dd
     */
    fun getPast30Day(): List<String> {
        val listWithDate = ArrayList<String>()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val calendar = Calendar.getInstance()
        val curYear = calendar[Calendar.YEAR]
        val curMonth = calendar[Calendar.MONTH] + 1
        val curDay = calendar[Calendar.DATE]

        // i runs over 0..30 inclusive, giving 31 entries with today first. While day stays
        // positive, only DATE changes; on the 3rd of a month, i = 0 to 2 give days 3, 2 and 1.
        for (i in 0..30) {
            val day = curDay - i
            if (day > 0) {
                calendar[Calendar.DATE] = day
            } else {
                // 非正日期由 Calendar 自动回退到上个月
                calendar[Calendar.YEAR] = curYear
                // Year and month are reset on every such step because the previous lenient set
                // already moved the calendar into the prior month. On the 3rd, day 0 resolves to
                // the last day of the previous month and day -1 to the day before it. In January
                // the result rolls back into the previous year.
                calendar[Calendar.MONTH] = curMonth - 1
                calendar[Calendar.DATE] = day
            }
            val formatDdate = formatter.format(calendar.time)
            // Splitting on "-" gives year, month and day, so indexes 1 and 2 keep the zero-padded
            // month and day joined by a slash.
            listWithDate.add(formatDdate.split("-").let { "${it[1]}/${it[2]}" })
        }
        return listWithDate
    }

    /**
     * 返回从当日起往前共31天的日期, 格式为 yyyy-MM-dd
     */
    fun getPast30DayWithYear(): List<String> {
        val listWithDate = ArrayList<String>()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val calendar = Calendar.getInstance()
        val curYear = calendar[Calendar.YEAR]
        val curMonth = calendar[Calendar.MONTH] + 1
        val curDay = calendar[Calendar.DATE]

        // Same backward walk as getPast30Day, but each entry keeps its full yyyy-MM-dd string.
        for (i in 0..30) {
            val day = curDay - i
            if (day > 0) {
                calendar[Calendar.DATE] = day
            } else {
                // 非正日期由 Calendar 自动回退到上个月
                calendar[Calendar.YEAR] = curYear
                calendar[Calendar.MONTH] = curMonth - 1
                calendar[Calendar.DATE] = day
            }
            val formatDdate = formatter.format(calendar.time)
            listWithDate.add(formatDdate)
        }
        return listWithDate
    }

    /**
     * Formats an epoch-millisecond timestamp in the default time zone. An invalid pattern makes
     * the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    fun getTime(timestamp: Long, format: String): String {
        val formatter = SimpleDateFormat(format, Locale.CHINA)
        val date = java.util.Date()
        date.time = timestamp
        return formatter.format(date)
    }

    /**
     * 获取 lastTime（默认为4小时前）到 2 小时前之间的随机时间戳
     */
    fun get3HourAgo(lastTime: Long? = null): Long {
        val current = getCurrent()
        // Without lastTime, the range runs from 14,400,000 ms (4 h) to 7,200,000 ms (2 h) before
        // now, both ends inclusive. random() throws on an empty range, which happens when the
        // given lastTime is later than that end.
        return (lastTime ?: (current - 4 * 60 * 60 * 1000)).let { start ->
            val end = current - 2 * 60 * 60 * 1000
            (start..end).random()
        }
    }

    /**
     * 判断距今是否已过去四个小时
     */
    fun is4HourAgo(lastTime: Long): Boolean =
        (getCurrent() - lastTime) >= 4 * 60 * 60 * 1000

    /**
     * get3HourAgo, is4HourAgo, currentDate and currentTime all take now from here.
     */
    fun getCurrent(): Long = Date().time

    /** Today as yyyyMMdd, e.g. the date part of an order number. */
    @get:JvmName("currentDateYyyyMMdd")
    val currentDate: String get() = getTime(getCurrent(), "yyyyMMdd")

    /** Now as yyyy-MM-dd HH:mm:ss. */
    @get:JvmName("currentTimeFull")
    val currentTime: String get() = getTime(getCurrent(), "yyyy-MM-dd HH:mm:ss")

    /**
     * Monday is DAY_OF_WEEK 2, so it maps to index 1, the second label.
     */
    fun getWeekDay(calendar: Calendar): String {
        val day = calendar[Calendar.DAY_OF_WEEK]
        return weekDays[day - 1]
    }

    /**
     * substring(8) drops the first eight characters of the HXYBStringFormatter date string and
     * parses the rest as an Int. toInt throws NumberFormatException if that rest is not numeric.
     */
    fun getMonthDay(calendar: Calendar): Int =
        HXYBStringFormatter.instance().toDate(calendar.time)
            .substring(8).toInt()

    /**
     * 从选中日期开始返回5个日历类
     */
    fun get5Day(selected: Calendar): List<Calendar> {
        // The first element is the caller's own Calendar object, so later changes to selected show
        // up in the list. Each of the next four is a new instance one day after the one before it.
        val calendar = ArrayList<Calendar>()
        var tempCalendar = selected
        for (i in 0 until 5) {
            calendar.add(tempCalendar)
            tempCalendar = Calendar.getInstance().apply { time = tempCalendar.time }
                .apply { add(Calendar.DATE, 1) }
        }
        return calendar
    }


    /**
     * 判断lastTime与newTime是否是星期中的同一天
     */
    fun isSameDayInWeek(lastTime: Long, newTime: Long): Boolean {
        // Only DAY_OF_WEEK is compared, so any two timestamps exactly seven days apart also return
        // true.
        val currentTime =
            Calendar.getInstance()
                .apply { timeInMillis = lastTime }[Calendar.DAY_OF_WEEK]
        val nextTime =
            Calendar.getInstance()
                .apply { timeInMillis = newTime }[Calendar.DAY_OF_WEEK]
        return currentTime == nextTime
    }

    fun getCurrentTime(): String = SimpleDateFormat(
        Format.yyyyMMddHHmm,
        Locale.CHINA
    ).format(Date())

    /**
     * The day is zero-padded but the month is not. Month 3, day 5 gives "305" and month 12, day 5
     * gives "1205", so the length is 3 or 4.
     */
    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val format = "%02d"
        val dayOfMonth = format.format(calendar[Calendar.DAY_OF_MONTH])
        val monthOfYear = calendar[Calendar.MONTH] + 1
        return "$monthOfYear$dayOfMonth"
    }

    /**
     * 返回以 currentTime 为中心前后各1825天的日历列表
     */
    fun getCalendar(currentTime: Date?): ArrayList<Calendar> {
        // The range -1825..1825 is inclusive, giving 3651 separate Calendars. The one for
        // currentTime itself sits at index 1825.
        val calendar = ArrayList<Calendar>()
        for (day in -1825..1825) {
            val tempCalendar = Calendar.getInstance().apply { time = currentTime }
            tempCalendar.add(Calendar.DATE, day)
            calendar.add(tempCalendar)
        }
        return calendar
    }
}

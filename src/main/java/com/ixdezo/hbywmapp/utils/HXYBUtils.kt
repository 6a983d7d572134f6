/*
 * Utility singleton for the app: it builds a user-agent string, formats prices and clock values,
 * picks a device identifier, switches an Activity's translucency through reflection, shows or
 * hides the soft keyboard, and reads and writes a few flags. The members are independent of one
 * another. getImei falls back to getCatchExp, which reuses an identifier stored in HXYBGTConfigs.
 * The flag and mood-behavior accessors also read and write that store. The methods getWeek and
 * getMintime both start from getCurrentTime.
 */
package com.ixdezo.hbywmapp.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import java.lang.ref.SoftReference
import java.lang.reflect.Method
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID

object HXYBUtils {
    const val TAG = "Utils"

    /**
     * The result has the form "<http.agent>, <package>/<versionName>". The reference may already
     * be cleared, or the package lookup may fail; either way the exception is caught and an empty
     * string is returned.
     */
    fun getAgent(softReference: SoftReference<Context>): String {
        var result: String = ""
        try {
            val userAgent = System.getProperty("http.agent")
            val packageName: String = softReference.get()?.packageName ?: ""
            val packageInfo =
                softReference.get()?.packageManager!!.getPackageInfo(packageName, 0)
            result = "$userAgent, $packageName/${packageInfo.versionName}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun switchPrice(price: String): String {
        // 负数时负号放在美元符号前面
        var ss = price
        // The placeholder "---" passes through unchanged and gets no dollar sign.
        if (price != "---") {
            if (price.contains("-")) {
                // Every hyphen is stripped and a single "-$" is put in front, so "-12.5" becomes
                // "-$12.5". A value without a hyphen, such as "12.5", becomes "$12.5".
                ss = "-\$" + price.replace("-", "")
            } else {
                ss = "\$" + price
            }
        }
        return ss
    }

    /**
     * 获得当前时间
     *
     * @return Date 当前时间
     */
    fun getCurrentTime(): Date {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss 'GMT'",
            Locale.US
        )
        val timeZone = TimeZone
            .getTimeZone("GMT")
        sdf.timeZone = timeZone
        sdf.format(calendar.time)
        // Returns the current instant; a Date carries no time zone of its own.
        return calendar.time
    }

    /**
     * 获得当前是星期几
     *
     * @return int 返回的星期，0表示周日，1表示周一...以此类推
     */
    fun getWeek(): Int {
        var newDate = getCurrentTime()
        val weekDays = intArrayOf(0, 1, 2, 3, 4, 5, 6)     //创建一个数字数组，用来顺序获取星期
        val calendar = Calendar.getInstance() //定义一个日历
        calendar.time = newDate
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time zone, so Wednesday,
        // which is 4, yields 3. The clamp keeps the array index from going negative.
        var w = calendar[Calendar.DAY_OF_WEEK] - 1 //获取该日期中星期的序号并且减一
        if (w < 0) {
            w = 0
        }
        return weekDays[w]
    }

    /**
     * 获得当天已过去的分钟数
     *
     * @return long 当天零点起的分钟数减去480，解析失败时为0
     */
    fun getMintime(): Long {
        var newDate = getCurrentTime().time
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var min = 0L
        try {
            // Formatting and then re-parsing with a date-only pattern truncates to local midnight.
            // The default time zone is used for both steps.
            var time1: Long = sdf.parse(sdf.format(newDate)).time
            // At 09:00 local time, 540 minutes have passed and 540 - 480 = 60. Any time before 480
            // minutes past midnight yields a negative value.
            min = ((newDate - time1) / 1000 / 60) - 480
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return min
    }

    /**
     * 获得格式化的时间
     *
     * @param timeZoneOffset 获得对应时区的时间, 比如8，就是对应北京时区的时间，(-4)，就是对应美国东部纽约的时间
     * @return String 返回的时间，格式为：yyyy-MM-dd HH:mm:ss
     */
    fun getFormatedDateString(timeZoneOffset: Float): String {
        //13 ~ -12 之间的时区才有效，超过的则认为是0
        var offset = timeZoneOffset
        if (offset > 13.0f || offset < -12.0f) {
            offset = 0.0f
        }
        // Converts hours to milliseconds, so 5.5 becomes 19,800,000 and -4 becomes -14,400,000.
        // Fractional offsets are kept until the final toInt.
        var offset_ms = (offset * 60f * 60f * 1000).toInt()
        var ids = TimeZone.getAvailableIDs(offset_ms);
        // getAvailableIDs returns the zones whose raw offset equals offset_ms. If none match, the
        // device default zone is used. Otherwise a SimpleTimeZone with that fixed offset and no
        // daylight-saving rules is built.
        var sdf = if (ids.isEmpty()) TimeZone.getDefault() else SimpleTimeZone(offset_ms, ids[0])
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        formatter.setTimeZone(sdf)
        return formatter.format(Date())
    }

    /**
     * 获得设备唯一码，取不到时使用UUID
     */
    fun getImei(context: Context): String {
        var imei = ""
        try {
            // The device ID is read only when READ_PHONE_STATE is granted. Without the permission,
            // imei stays empty and the stored fallback is used.
            if (hasPermission(
                    context,
                    "android.permission.READ_PHONE_STATE"
                )
            ) {
                imei =
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getDeviceId()
            }
            if (imei == "") {
                imei = getCatchExp(context);
            }
        } catch (e: Exception) {
            // Any exception thrown while reading the device ID also falls back to the stored
            // identifier.
            imei = getCatchExp(context);
        }
        return imei
    }

    /**
     * 异常情况取不到值，保存uuid到sp中
     */
    private fun getCatchExp(mContext: Context): String {
        // The identifier is generated only when nothing is stored under "getuuid". It is then
        // saved, so later calls return the same value for as long as the store keeps it.
        var imei = HXYBGTConfigs.instance(mContext).getStringValue("getuuid");
        if (imei == "") {
            imei = "JIADE_" + UUID.randomUUID();
            HXYBGTConfigs.instance(mContext).setStringValue("getuuid", imei);
        }
        return imei;
    }

    /**
     * Returns whether the context has the permission
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        val check = ActivityCompat.checkSelfPermission(context, permission)
        return check == PackageManager.PERMISSION_GRANTED

    }

    /**
     * 通过反射将Activity从透明转为不透明
     */
    fun convertActivityFromTranslucent(activity: Activity?) {
        try {
            // The method is looked up by name on Activity. Any failure is swallowed, so the call
            // does nothing where the method is absent or inaccessible.
            val method = Activity::class.java.getDeclaredMethod("convertFromTranslucent")
            method.isAccessible = true
            method.invoke(activity)
        } catch (t: Throwable) {
            // ignore，不用处理
        }
    }

    /**
     * 通过反射将Activity转为透明
     */
    fun convertActivityToTranslucent(activity: Activity) {
        // API level 21 and above uses the two-argument variant that also takes ActivityOptions;
        // lower levels use the one-argument variant.
        if (Build.VERSION.SDK_INT >= 21) {
            convertActivityToTranslucentAfterL(activity);
        } else {
            convertActivityToTranslucentBeforeL(activity);
        }
    }

    /**
     * 设置Activity为透明样式 5.0以下的实现
     */
    fun convertActivityToTranslucentBeforeL(activity: Activity?) {
        try {
            val translucentConversionListenerClazz =
                Activity::class.java.declaredClasses.lastOrNull {
                    it.simpleName.contains("TranslucentConversionListener")
                }
            val method = Activity::class.java.getDeclaredMethod("convertToTranslucent",
                translucentConversionListenerClazz
            )
            method.isAccessible = true
            // Passes null as the listener, so no conversion callback is registered.
            method.invoke(activity, null)
        } catch (t: Throwable) {
            // ignore，不用处理
        }
    }

    /**
     * 设置Activity为透明样式 5.0以后的实现
     */
    private fun convertActivityToTranslucentAfterL(activity: Activity?) {
        try {
            val getActivityOptions: Method = Activity::class.java.getDeclaredMethod("getActivityOptions")
            getActivityOptions.isAccessible = true
            // Reads the activity's own options so they can be handed back into
            // convertToTranslucent.
            val options: Any = getActivityOptions.invoke(activity)

            val classes = Activity::class.java.declaredClasses
            var translucentConversionListenerClazz: Class<*>? = null
            // Like lastOrNull in the older variant, this loop keeps the last matching nested
            // class.
            for (clazz in classes) {
                if (clazz.simpleName.contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz
                }
            }
            val method = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                translucentConversionListenerClazz, ActivityOptions::class.java
            )
            method.isAccessible = true
            // Invokes with a null listener and the options fetched above. Any reflection failure
            // is swallowed.
            method.invoke(activity, null, options)
        } catch (t: Throwable) {
            // ignore，不用处理
        }
    }


    /**
     * 隐藏软件盘
     */
    fun hideSoftInput(context: Context?, editText: EditText?) {
        // Does nothing when either argument is null.
        if (context == null || editText == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The EditText's window token identifies which window's keyboard to hide; a flags value of
        // 0 requests no special behavior.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * 显示软键盘
     */
    fun showSoftInput(context: Context, editText: EditText?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * 是否已经打开过首页
     */
    fun isAlreadyOpenHome(mContext: Context): Boolean {
        // The value stored under "first_open_home" is returned as is; the default when nothing is
        // stored comes from HXYBGTConfigs.
        return HXYBGTConfigs.instance(mContext).getBooleanValue("first_open_home");
    }

    /**
     * 设置首页已经打开过
     */
    fun setAlreadyOpenHome(mContext: Context, value: Boolean) {
        HXYBGTConfigs.instance(mContext).setBooleanValue("first_open_home", value);
    }
    /**
     * 是否已经打开过情绪纠正行为
     */
    fun isAlreadyOpenBehavior(mContext: Context): Boolean {
        return HXYBGTConfigs.instance(mContext).getBooleanValue("first_open_behavior");
    }

    /**
     * 设置情绪纠正行为已经打开过
     */
    fun setAlreadyOpenBehavior(mContext: Context, value: Boolean) {
        HXYBGTConfigs.instance(mContext).setBooleanValue("first_open_behavior", value);
    }

    /**
     * 设置情绪纠正  类型
     */
    fun setMoodBehavior(mContext: Context, value: String) {
        HXYBGTConfigs.instance(mContext).setStringValue("mood_behavior", value);
    }

    /**
     * 获取情绪纠正类型，未设置时为"1"
     */
    fun getMoodBehavior(mContext: Context): String {
        var value = HXYBGTConfigs.instance(mContext).getStringValue("mood_behavior")
        // An empty stored value, including one never set, is reported as "1".
        return if(value.isEmpty()) "1" else value;
    }
}

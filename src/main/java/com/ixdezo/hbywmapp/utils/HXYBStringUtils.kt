/*
 * Holds stateless string helpers for membership checks, numeric and format validation, phone and
 * host masking, colored spans and error-message filtering. No method shares state with another, so
 * they can be called in any order.
 */
package com.ixdezo.hbywmapp.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.regex.Pattern

object HXYBStringUtils {


    /**
     * source 是否在数组dest中
     */
    fun isHasStrInArray(source: String, dest: ArrayList<String>?): Boolean {
        // A null or empty list returns false without a lookup.
        if (dest == null || dest.size == 0) {
            return false
        }

        return dest.contains(source)
    }

    /**
     * String数组转换成List<String>
     */
    fun convertStringArrToList(strArr: Array<String>?): List<String> {
        val list = ArrayList<String>()
        if (strArr != null && strArr.isNotEmpty()) {
            Collections.addAll(list, *strArr)
        }
        return list
    }

    /**
     * 将String型转为Double型
     */
    fun toDouble(data: String): Double {
        var re = 0.0
        try {
            // 去掉逗号后为空时不解析
            if (data.replace(",", "").compareTo("") != 0) {
                re = java.lang.Double.parseDouble(data)
            }
        } catch (e: Exception) {
        }

        return re
    }

    /**
     * 去除String数组中为null的元素
     *
     * @return 去除null的String List
     */
    fun removeNullStrInStrArr(strArr: Array<String>?): ArrayList<String> {
        var list = ArrayList<String>()
        if (strArr != null && strArr.isNotEmpty()) {
            for (str in strArr) {
                // Skips empty strings as well as nulls.
                if (str != null && str != "") {
                    list.add(str)
                }
            }
        }
        return list
    }

    /**
     * 判断是否全为数字
     */
    fun isDigit(str: String?): Boolean {
        if (str == null || str.isEmpty()) {
            return false
        }
        // Unlike isNumeric, empty input is rejected before the regex, whose star would otherwise
        // match it.
        return Regex("[0-9]*").matches(str)
    }

    /**
     * 判断是否特定长度的数字
     */
    fun isSpecifiedLenDigit(str: String, len: Int): Boolean {
        return isDigit(str) && str.length == len
    }

    /**
     * 补0后的数字字符串
     *
     * @param data 12->12     5->05
     */
    fun addZero(data: Int): String {
        // Only 0 to 9 are padded: 5 gives "05", while 12 and -3 stay "12" and "-3".
        return if (data in 0..9) "0$data" else "" + data
    }

    fun isEmpty(value: Any?): Boolean {
        if (value == null || value == "") {
            return true
        }
        // Trims every character up to the space, so a string of only whitespace or control
        // characters counts as empty; other types are judged by toString.
        val st = value.toString().trim { it <= ' ' }
        return st.isEmpty()
    }

    fun isMobileNum(mobile: String): Boolean {
        if (TextUtils.isEmpty(mobile)) {
            return false
        }
        // Accepts exactly 11 digits, or "86" followed by up to three hyphens and 11 digits, for
        // example "86--13800000000".
        val match: String = "(^[0-9]{11})$|(^86(-){0,3}[0-9]{11})$"
        return mobile.matches(match.toRegex())
    }

    /*
     * 检测所输入昵称中是否是非法字符
     */
    fun isNicknameFormat(name: String): Boolean {
        val p = Pattern.compile("[ _`~!@#$%^&*()+=|{}‘:;,\\[\\]." +
                "<>/?！￥…（）—【】；：”“’。，、？]" +
                "|\n" +
                "|\r|\t")
        val m = p.matcher(name)
        // Returns true when any listed punctuation, newline, carriage return or tab appears, so
        // true means the nickname contains a disallowed character.
        return m.find()
    }

    /**
     * 按字母排序
     */
    fun sortPro(str1: String, str2: String): Int {
        // Compares the shared prefix with the arguments swapped in sortA, giving descending
        // character order. If the prefix matches it returns -1, even for equal strings.
        val carray1 = str1.toCharArray()
        val carray2 = str2.toCharArray()
        val len = Math.min(carray1.size, carray2.size)

        for (i in 0..len - 1) {
            if (sortA(carray1[i], carray2[i]) != 0) {
                return sortA(carray1[i], carray2[i])
            }
        }
        return -1
    }

    /**
     * 字母排序
     */
    private fun sortA(char1: Char, char2: Char): Int {
        return (char2.compareTo(char1))
    }

    /**
     * 对手机号进行线上字符串处理
     *
     * @param phone 手机号
     * @return 处理后的手机号
     */
    fun changePhone(phone: String?): String {
        if (phone == null) {
            return ""
        }
        // Expects at least seven characters and keeps the first three and everything from index 7,
        // so "13812345678" becomes "138****5678".
        val s = phone.substring(0, 3)
        val s1 = phone.substring(7)
        return "$s****$s1"
    }

    /**
     * 获取存储手机头像的文件名
     *
     * @param phone 手机号
     * @return 头像名
     */
    fun changePhoneNameForImage(phone: String): String {
        return phone + "_image"
    }

    fun isEnglish(str: String):Boolean{
        return Regex("[a-zA-Z]+").matches(str)
    }

    fun getColorSpannableString(origin:String,colorStr:String,color:Int):SpannableString{
        val sp = SpannableString(origin)
        if (!TextUtils.isEmpty(colorStr)) {
            val length = colorStr.length
            var offset = 0
            while (true) {
                // Searching from the end of the previous match keeps spans from overlapping: "aaa"
                // with "aa" colors only indexes 0 to 2.
                val end = origin.indexOf(colorStr, offset)
                if (end == -1) {
                    break
                }
                val span = ForegroundColorSpan(color)
                offset = end + length
                sp.setSpan(span, end, offset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return sp
    }

    /**
     * 过滤错误提示
     */
    fun filterMessage(errorMessage: String?): Boolean {
        // Returns false for the fixed connection and server-unresponsive messages and for anything
        // containing the two server phrases. A null message returns true.
        return errorMessage != "连接中断，自动重连中"
                && errorMessage != "网络不给力,请检查系统网络"
                && errorMessage != "服务器无响应，请稍后再试"
                && errorMessage != "服务器无响应，请稍候再试"
                && errorMessage?.contains("服务器断开连接") != true
                && errorMessage?.contains("服务器无响应") != true
    }

    /**
     * 隐藏敏感信息的host
     * @param url 原始的url地址
     * @return 部分字符被隐藏的host
     */
    @JvmStatic
    fun replaceHost(url: String?): String {
        var domain = ""
        try {
            val requestUrl = URL(url)
            //域名
            domain = requestUrl.host
            //端口
            val port = requestUrl.port
            // The port is appended before masking, so the last dot is still in the host and the
            // port survives after it.
            if (port != -1) {
                domain = "$domain:$port"
            }
            if (!TextUtils.isEmpty(domain)) {
                if (domain.contains(".")) {
                    val lastIndexOfDot = domain.lastIndexOf(".")
                    val now = domain.length
                    // Drops the three characters before the last dot: "api.example.com" becomes
                    // "api.exam******.com".
                    domain = "${domain.substring(0, lastIndexOfDot - 3)}******${domain.substring(lastIndexOfDot, now)}"
                }
                return domain
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        // Reached for a malformed URL or an empty host.
        return ""
    }
}

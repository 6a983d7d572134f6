/*
 * Turns JSON text into lists of beans with one shared lenient Gson. The product, make-money and
 * info parsers each read a named sheet string from a top-level JSON object, pass it to the
 * Type-based fromJson, and copy the result into a new ArrayList. If that parse fails they return
 * an empty list. parseItems instead parses the whole input as an array with no catch.
 */
package com.ixdezo.hbywmapp.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ixdezo.hbywmapp.bean.entity.HXYBInfoBean
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.bean.entity.HXYBMakeMoneyBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductBean
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.regex.Pattern

object HXYBJsonParseUtil {

    /**
     * Built once in init with setLenient, so every parse here accepts loosely formed JSON such as
     * unquoted names.
     */
    private val sGson: Gson  //gson 对象

    init {
        sGson = GsonBuilder().setLenient().create()
    }

    /**
     * 是否为json数据
     */
    fun isJsonData(data: String?): Boolean {
        if (data == null || data.isEmpty()) {
            return false
        }
        // Only the first and last characters are checked, so "{x]" fails but "{not json}" passes
        // and reaches the real parser.
        return data.startsWith("{") && data.endsWith("}") || data.startsWith("[") && data.endsWith("]")
    }

    /**
     * 判断字符串是否都是数字
     */
    fun isNumeric(str: String): Boolean {
        // The star allows zero digits, so an empty string returns true.
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(str)
        return isNum.matches()

    }

    /**
     * 解析json字符串为list对象
     *
     * @param jsonStr json字符串
     * @param type    对象类型
     * @param <T>     泛型
     * @return 对象实例
     */
    fun <T> fromJson(jsonStr: String?, type: Type?): T? {
        try {
            // The TypeToken-derived Type keeps the element type, which a plain Class cannot carry
            // through erasure.
            return sGson.fromJson<T>(jsonStr, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any parse exception is printed and turned into null, so callers must handle null rather
        // than catch.
        return null
    }

    /**
     * 解析json字符串为对象
     *
     * @param jsonStr json字符串
     * @param type    对象类型
     * @param <T>     泛型
     * @return 对象实例
     */
    fun <T> fromJson(jsonStr: String?, type: Class<T>?): T? {
        try {
            return sGson.fromJson(jsonStr, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun parseProducts(data: String): List<HXYBProductBean> {
        val products = arrayListOf<HXYBProductBean>()
        if (isJsonData(data)) {
            val jsonObject = JSONObject(data)
            // The top-level object must hold a "Sheet1" key; org.json's getString throws
            // JSONException otherwise, and nothing here catches it.
            val jsonArrayStr = jsonObject.getString("Sheet1")
            // An anonymous TypeToken subclass records List<HXYBProductBean> at runtime for Gson.
            val type: Type = object : TypeToken<List<HXYBProductBean?>?>() {}.type
            val products1 = fromJson<List<HXYBProductBean>>(jsonArrayStr, type)
            // A null from fromJson leaves the result empty, so the caller always gets a non-null
            // mutable list.
            if (products1!=null){
                products1.forEach {product->
                    products.add(product)
                }
            }
        }
        return products
    }

    fun parseMakeMoneyData(data: String): List<HXYBMakeMoneyBean> {
        val makeMoney = arrayListOf<HXYBMakeMoneyBean>()
        if (isJsonData(data)) {
            val jsonObject = JSONObject(data)
            val jsonArrayStr = jsonObject.getString("Sheet2")
            val type: Type = object : TypeToken<List<HXYBMakeMoneyBean?>?>() {}.type
            val makeMoney1 = fromJson<List<HXYBMakeMoneyBean>>(jsonArrayStr, type)
            if (makeMoney1!=null){
                makeMoney1.forEach {make->
                    makeMoney.add(make)
                }
            }
        }
        return makeMoney
    }

    fun parseInfoData(data: String): List<HXYBInfoBean> {
        val info = arrayListOf<HXYBInfoBean>()
        if (isJsonData(data)) {
            val jsonObject = JSONObject(data)
            val jsonArrayStr = jsonObject.getString("Sheet3")
            val type: Type = object : TypeToken<List<HXYBInfoBean?>?>() {}.type
            val info1= fromJson<List<HXYBInfoBean>>(jsonArrayStr, type)
            if (info1!=null){
                info1.forEach {inf->
                    info.add(inf)
                }
            }
        }
        return info
    }

    fun parseItems(data: String): List<HXYBItemBean> {
        val listType: Type = object : TypeToken<List<HXYBItemBean>>() {}.type
        // Unlike the sheet parsers, errors from Gson propagate to the caller.
        return sGson.fromJson(data, listType)
    }
}

/*
 * Holds a request result: resultCode 1 means success. jsonObject and jsonArray parse data again on
 * each access and throw JSONException when data has another shape, such as the empty text of a
 * failure.
 */
package com.ixdezo.hbywmapp.net

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class HXYBResponse(
        val data: String,
        val resultCode: Int,
        val errorMsg: String? = null
) {

    /**
     * A null errorMsg is replaced by a fixed default message.
     */
    constructor(resultCode: Int, errorMsg: String?):this("", resultCode, if (errorMsg == null) "网路不稳，请重新连网" else errorMsg)

    constructor(response: HXYBResponse):this(response.data, response.resultCode, response.errorMsg)

    val isSuccess: Boolean
        get() = resultCode == 1

    val jsonObject: JSONObject
        get() = JSONObject(data)

    val jsonArray: JSONArray
        @Throws(JSONException::class)
        get() = JSONArray(data)




}

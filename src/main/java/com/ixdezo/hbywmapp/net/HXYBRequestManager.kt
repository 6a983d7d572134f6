/*
 * One shared OkHttp client, with 10-second connect, read and write timeouts, sends GET, POST and
 * DELETE requests that all carry the same device headers. GET turns the JSONObject into a query
 * string, while POST and DELETE send it as a JSON body. Every request goes through callEnqueue,
 * which suspends on OkHttp's async enqueue and resumes with an HXYBResponse: code 1 with the body
 * text on a 2xx answer, or code 0 with a message otherwise. Network errors therefore come back as
 * failed responses instead of exceptions.
 */
package com.ixdezo.hbywmapp.net

import com.ixdezo.hbywmapp.utils.HXYBLogger

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

class HXYBRequestManager {
    private val mOkHttpClient: OkHttpClient

    companion object {

        private const val TAG = "RequestManager"
        private val MEDIA_TYPE_JSON_MOBI = "application/json; charset=utf-8".toMediaTypeOrNull()

        private val lazyInstance: HXYBRequestManager by lazy { HXYBRequestManager() }


        /** The callers ask for the single instance as getInstance(). */

        fun getInstance() = lazyInstance


    }

    init {
        mOkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Every request carries the device model, the OS release and a fixed appVersion value.
     */
    private fun addHeaders(): Request.Builder {
        return Request.Builder()
            .addHeader("Connection", "keep-alive")
            .addHeader("phoneModel", android.os.Build.MODEL)
            .addHeader("systemVersion", android.os.Build.VERSION.RELEASE)
            .addHeader("appVersion", "3.2.0")
    }

    /**
     * Get请求
     *
     * @param actionUrl 接口地址
     * @param jsonObject  参数
     * @return HXYBResponse
     */
    suspend fun requestGetByAsync(
        actionUrl: String,
        jsonObject: JSONObject?
    ): HXYBResponse {
        var requestUrl = actionUrl
        var url = ""
        val sb = StringBuilder()
        // With a null or empty object, the URL is used unchanged.
        if (jsonObject != null && jsonObject.length() != 0) {
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Each pair becomes key=value in the order keys() yields them, e.g.
                // {"page":1,"size":20} gives actionUrl?page=1&size=20.
                val arg = String.format("%s=%s", key, jsonObject.get(key))
                sb.append(arg)
                // The separator goes only between pairs, so the query string has no trailing &.
                if (keys.hasNext()) {
                    sb.append("&")
                }
            }
            url = String.format("%s?%s", requestUrl, sb)
        } else {
            url = requestUrl
        }
        HXYBLogger.i("requestUrl = $url")
        val request = addHeaders()
            .url(url)
            .build()
        val call = mOkHttpClient.newCall(request)
        return callEnqueue(call)
    }

    suspend fun requestPostByAsyncJson2(
        actionUrl: String,
        jsonObject: JSONObject
    ): HXYBResponse {
        // The body is the object's toString text, sent as UTF-8 JSON.
        val requestBody: RequestBody = RequestBody.create(MEDIA_TYPE_JSON_MOBI, jsonObject.toString())
        HXYBLogger.e(TAG, " body= $jsonObject")
        HXYBLogger.e(TAG, " post= $actionUrl")
        val request = addHeaders()
            .url(actionUrl)
            .post(requestBody)
            .build()
        val call = mOkHttpClient.newCall(request)
        return callEnqueue(call)
    }

    /**
     * Same as the POST method but with DELETE as the HTTP method, still carrying a JSON body.
     */
    suspend fun requestDeleteByAsyncJson2(
        actionUrl: String,
        jsonObject: JSONObject
    ): HXYBResponse {
        val requestBody: RequestBody = RequestBody.create(MEDIA_TYPE_JSON_MOBI, jsonObject.toString())
        HXYBLogger.e(TAG, " body= $jsonObject")
        HXYBLogger.e(TAG, " post= $actionUrl")
        val request = addHeaders()
            .url(actionUrl)
            .delete(requestBody)
            .build()
        val call = mOkHttpClient.newCall(request)
        return callEnqueue(call)
    }


    /**
     * Suspends until OkHttp calls back. An IO failure, including a timeout, resumes with code 0
     * and "访问失败", a non-2xx status gives "服务器错误", and a 2xx response with no body gives "未获取响应".
     */
    private suspend fun callEnqueue(call: Call): HXYBResponse =
        suspendCancellableCoroutine<HXYBResponse> { continuation ->
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    HXYBLogger.e(TAG, e.toString())
                    continuation.resume(failedCallBack("访问失败"))
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        HXYBLogger.e(TAG, "response successCallBack----->")
                        // string() reads the whole body into memory and closes it.
                        val string = response.body?.string()
                        HXYBLogger.e(TAG, "response ----->$string")
                        string?.let {
                            continuation.resume(successCallBack(string))
                        } ?: run {
                            continuation.resume(failedCallBack("未获取响应"))
                        }
                    } else {
                        HXYBLogger.e(TAG, "response Exception----->" + response.code)
                        continuation.resume(failedCallBack("服务器错误"))
                    }
                }
            })
            // Cancelling the coroutine cancels the HTTP call; the onFailure that follows tries to
            // resume a cancelled continuation, and that value is ignored.
            continuation.invokeOnCancellation {
                call.cancel()
            }
        }

    /**
     * Resolves to the (Int, String?) constructor, so data is an empty string and resultCode is 0.
     */
    private fun failedCallBack(msg: String): HXYBResponse {
        return HXYBResponse(0, msg)
    }

    /**
     * Resolves to the primary constructor, so resultCode is 1 and errorMsg stays null.
     */
    private fun successCallBack(msg: String): HXYBResponse {
        return HXYBResponse(msg, 1)
    }


}

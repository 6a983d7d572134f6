/*
 * Sends calendar and launch-log requests through the shared request manager. getCalendar issues a
 * GET and folds the server's code field into one HXYBResponse, while sendStartLog builds a JSON
 * body of app, channel and device data and posts it. The class is a lazily created singleton, so
 * callers go through instance.
 */
package com.ixdezo.hbywmapp.api

import android.content.Context
import android.text.TextUtils
import com.base.common.AppMain
import com.base.common.BuildConfig_
import com.base.common.ChannelUtil
import com.base.common.CommonTools
import com.base.common.ConfigAddressUtil
import com.base.common.ENV
import com.ixdezo.hbywmapp.HXYBConfigType
import com.ixdezo.hbywmapp.net.HXYBRequestManager
import com.ixdezo.hbywmapp.net.HXYBResponse
import com.ixdezo.hbywmapp.net.request.HXYBCalendarRequest
import com.ixdezo.hbywmapp.utils.HXYBDeviceUtil
import com.ixdezo.hbywmapp.utils.HXYBJsonParseUtil
import com.ixdezo.hbywmapp.utils.HXYBLogger
import com.ixdezo.hbywmapp.utils.HXYBUtils
import org.json.JSONException
import org.json.JSONObject

class HXYBCalendarApiManager private constructor() : HXYBBaseApiManager() {

    private val requestManager by lazy { HXYBRequestManager.getInstance() }

    companion object {
        /**
         * Created on first access under a lock, so concurrent callers all get the same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HXYBCalendarApiManager() }
    }


    /**
     * 日历请求
     */
    suspend fun getCalendar(
        releaseTime: Long
    ): HXYBResponse {

        //地址
        val httpUrl: String = ConfigAddressUtil.instance()
            .getNewsURL() + "news/calendar/list"

        //实例化请求bean
        val mRequest = HXYBCalendarRequest(
            releaseTime = releaseTime
        )

        // Suspends until the GET completes; releaseTime travels in the parameters produced by the
        // request bean.
        val response: HXYBResponse = requestManager.requestGetByAsync(
            httpUrl,
            mRequest.getRequest()
        )

        // Four outcomes: a transport failure or a non-JSON body gives resultCode 0; code 5004
        // gives resultCode 0 with a fixed message; any other code besides 0 gives resultCode 1
        // with the raw JSON as data; code 0 returns the response unchanged.
        return if (response.isSuccess) {
            //成功
            if (HXYBJsonParseUtil.isJsonData(response.data)) {
                HXYBLogger.e("onReqSuccess == ${response.data}")
                val jsonObject = response.jsonObject
                if (jsonObject.optString("code") != "0") {
                    if (jsonObject.optString("code") == "5004") {
                        HXYBResponse(resultCode = 0, errorMsg = "手机号已存在，请直接登录")
                    } else {
                        HXYBResponse(resultCode = 1, data = jsonObject.toString(), errorMsg = "")
                    }
                } else
                    response
            } else {
                HXYBResponse(resultCode = 0, errorMsg = "Error Data")
            }
        } else {
            //错误
            HXYBLogger.e("onReqFailed == ${response.errorMsg}")
            HXYBResponse(resultCode = 0, errorMsg = response.errorMsg)
        }
    }


    /**
     * 上报启动日志
     */
    @Throws(JSONException::class)
    suspend fun sendStartLog(isFirstLaunch: Int, mobilePhone: String?) {
        val mapUrl: String = HXYBConfigType.URL + "public/app/startLogVest"
        val context: Context = AppMain.getApp()
        // The OAID is preferred as the device id; an empty one falls back to the IMEI, and either
        // value is sent in the imei field.
        var oaid = CommonTools.getOAID(context)
        if (TextUtils.isEmpty(oaid)) {
            oaid = HXYBUtils.getImei(AppMain.getApp())
        }
        val deviceInfo2 = HXYBDeviceUtil.getDeviceInfo2(context)
        val objinfo = JSONObject()
        objinfo.put("package_name", BuildConfig_.getApplicationId())
        objinfo.put("version", BuildConfig_.getVersionCode())
        objinfo.put("signature", "hxybx")
        objinfo.put("source", ChannelUtil.utm_source)
        objinfo.put("media", ChannelUtil.utm_medium)
        objinfo.put("deviceType", "Android")
        objinfo.put("imei", oaid)
        objinfo.put("deviceModel", deviceInfo2)
        objinfo.put("isAppActive", isFirstLaunch)
        // A null mobilePhone makes org.json drop the telphone key rather than send a null value.
        objinfo.put("telphone", mobilePhone)
        objinfo.put("appId", ENV.getCompanyId())
        objinfo.put("brand", "hxybx")
        // The value returned by the post is ignored here.
        requestManager.requestPostByAsyncJson2(mapUrl, objinfo)
    }


}

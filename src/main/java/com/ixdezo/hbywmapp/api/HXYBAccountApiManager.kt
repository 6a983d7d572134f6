/*
 * Sends the app's account requests (SMS code, register, login, reset password, unregister, launch
 * log) to the server and turns each reply into one HXYBResponse. Each suspend method builds a
 * JSONObject starting with the ChannelUtil source and medium, adds its own fields, and sends it
 * through the shared HXYBRequestManager. The replies are sorted the same way in all but the launch
 * log. A failed request gives a new HXYBResponse(0, errorMsg). A body that is not JSON gives
 * HXYBResponse(0, "Error Data"). A JSON "code" other than "0" gives HXYBResponse(0, message), and
 * code "0" returns the manager's response object unchanged. Callers reach all of this through the
 * one instance from getInstance().
 */
package com.ixdezo.hbywmapp.api

import android.text.TextUtils
import com.base.common.AppMain
import com.base.common.BuildConfig_
import com.base.common.ChannelUtil
import com.base.common.CommonTools
import com.base.common.ENV
import com.ixdezo.hbywmapp.HXYBConfigType
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount
import com.ixdezo.hbywmapp.net.HXYBRequestManager
import com.ixdezo.hbywmapp.net.HXYBResponse
import com.ixdezo.hbywmapp.utils.HXYBDeviceUtil
import com.ixdezo.hbywmapp.utils.HXYBJsonParseUtil
import com.ixdezo.hbywmapp.utils.HXYBLogger
import com.ixdezo.hbywmapp.utils.HXYBUtils
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

class HXYBAccountApiManager private constructor() : HXYBBaseApiManager() {

    companion object {

        /**
         * SYNCHRONIZED lazy creation builds only one instance, even when several threads call
         * getInstance() at the same time. Together with the private constructor, this is the only
         * way to get the manager.
         */
        private val lazyInstance: HXYBAccountApiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HXYBAccountApiManager()
        }

        /** The callers ask for the single instance as getInstance(). */
        fun getInstance() = lazyInstance

    }

    /**
     * The shared request manager is fetched on first use, so creating this object sends no
     * request.
     */
    private val requestManager: HXYBRequestManager by lazy {
        HXYBRequestManager.getInstance()
    }

    /**
     * 发送消息
     *
     * @param mobilePhone 手机号
     * @param type 0-注册 1-重置密码
     */
    suspend fun sendOpenMessage(mobilePhone: String, type: Int): HXYBResponse {
        // Any type other than 1 falls back to "verification/code". For example, type 5 gives
        // "public/v1/verification/code", while type 1 gives "public/v1/getResetPwdCaptcha".
        val actionPath = when(type) {
            0 -> "verification/code"
            1 -> "getResetPwdCaptcha"
            else -> "verification/code"
        }
        val targetURL = HXYBConfigType.URL + "public/v1/$actionPath"
        val jsonObject = JSONObject()
        jsonObject.put("source", ChannelUtil.utm_source)
        jsonObject.put("medium", ChannelUtil.utm_medium)
        // The area code is the fixed number 86 for every phone number sent.
        jsonObject.put("areaCode", 86)
        jsonObject.put("phoneNumber", mobilePhone)
        // captchaScope carries the raw type, not the chosen path, so an unknown type such as 5
        // still reaches the body as 5.
        jsonObject.put("captchaScope", type)
        jsonObject.put("smsSignature", "hxybx")
        val response = requestManager.requestPostByAsyncJson2(targetURL, jsonObject)
        return if (response.isSuccess) {
            if (HXYBJsonParseUtil.isJsonData(response.data)) {
                HXYBLogger.e("sendOpenMessage onReqSuccess == " + response.data)
                val json: JSONObject = response.jsonObject
                // optString returns "" when "code" is missing, so a JSON reply without a code is
                // treated as a failure here.
                if (json.optString("code") != "0") {
                    // Code "1" gets fixed text ("codes sent too many times, try again later")
                    // instead of the server's message. Any other non-"0" code passes the server's
                    // message through.
                    return if (json.optString("code") == "1") {
                        HXYBResponse(0, "验证码发送太多次，请稍后再试。")
                    } else {
                        HXYBResponse(0, json.optString("message"))
                    }
                }
                // On code "0" the original response object is returned, so callers read the server
                // data from it directly.
                return response
            } else {
                HXYBResponse(0, "Error Data")
            }
        } else {
            HXYBLogger.e("sendOpenMessage onReqFailed == " + response.errorMsg)
            HXYBResponse(0, response.errorMsg)
        }
    }

    /**
     * 注册账号
     *
     * @param mobilePhone 手机号
     * @param password 密码
     */
    suspend fun createAccount(
        mobilePhone: String,
        password: String,
        verificationCode: String
    ): HXYBResponse {
        val targetURL = HXYBConfigType.URL + "public/v1/register"
        val jsonObject = JSONObject()
        // The second object holds client details and is sent nested under "userInfo" in the
        // register body.
        val jsonObject2 = JSONObject()
        jsonObject.put("source", ChannelUtil.utm_source)
        jsonObject.put("medium", ChannelUtil.utm_medium)
        jsonObject.put("areaCode", 86)
        jsonObject.put("phoneNumber", mobilePhone)
        jsonObject.put("password", password)
        jsonObject.put("verificationCode", verificationCode)
        jsonObject2.put("brand", "hxybx")
        jsonObject2.put("platform", "Android")
        // appVersion is a fixed literal, separate from the BuildConfig_ version code that
        // sendStartLog sends.
        jsonObject2.put("appVersion", "2.6.2")
        jsonObject2.put("appId", ENV.getCompanyId())
        jsonObject.put("userInfo", jsonObject2)
        val response = requestManager.requestPostByAsyncJson2(targetURL, jsonObject)
        return if (response.isSuccess) {
            if (HXYBJsonParseUtil.isJsonData(response.data)) {
                HXYBLogger.e("createAccount onReqSuccess == " + response.data)
                val json: JSONObject = response.jsonObject
                if (json.optString("code") != "0") {
                    // Code "5004" is replaced with fixed text telling the user the phone number
                    // already exists and to log in. Other failure codes keep the server's message.
                    return if (json.optString("code") == "5004") {
                        HXYBResponse(0, "手机号已存在，请直接登录")
                    } else {
                        HXYBResponse(0, json.optString("message"))
                    }
                }
                return response
            } else {
                HXYBResponse(0, "Error Data")
            }
        } else {
            HXYBLogger.e("createAccount onReqFailed == " + response.errorMsg)
            HXYBResponse(0, response.errorMsg)
        }
    }

    /**
     * 登录账号
     *
     * @param mobilePhone 手机号
     * @param password 密码
     */
    suspend fun loginAccount(mobilePhone: String, password: String): HXYBResponse {
        val targetURL = HXYBConfigType.URL + "public/v1/login"
        // Unlike the other account calls, the login body has no areaCode.
        val jsonObject = JSONObject()
        jsonObject.put("source", ChannelUtil.utm_source)
        jsonObject.put("medium", ChannelUtil.utm_medium)
        jsonObject.put("phoneNumber", mobilePhone)
        jsonObject.put("password", password)
        val response = requestManager.requestPostByAsyncJson2(targetURL, jsonObject)
        return if (response.isSuccess) {
            if (HXYBJsonParseUtil.isJsonData(response.data)) {
                HXYBLogger.e("loginAccount onReqSuccess == " + response.data)
                val json: JSONObject = response.jsonObject
                // Login has no code remapping, so every non-"0" code is returned as
                // HXYBResponse(0, server message).
                if (json.optString("code") != "0") {
                    HXYBResponse(0, json.optString("message"))
                } else {
                    response
                }
            } else {
                HXYBResponse(0, "Error Data")
            }
        } else {
            HXYBLogger.e("loginAccount onReqFailed == " + response.errorMsg)
            HXYBResponse(0, response.errorMsg)
        }
    }

    /**
     * 忘记密码
     *
     * @param mobilePhone 手机号
     * @param verificationCode 验证码
     */
    suspend fun forgetPassword(
        mobilePhone: String,
        verificationCode: String
    ): HXYBResponse {
        // This call only checks the reset code for the number. The password itself is sent later
        // by resetPassword.
        val targetURL: String = HXYBConfigType.URL + "public/v1/validateResetPwdCaptcha"
        val jsonObject = JSONObject()
        jsonObject.put("source", ChannelUtil.utm_source)
        jsonObject.put("medium", ChannelUtil.utm_medium)
        jsonObject.put("areaCode", 86)
        jsonObject.put("phoneNumber", mobilePhone)
        jsonObject.put("verificationCode", verificationCode)
        val response = requestManager.requestPostByAsyncJson2(targetURL, jsonObject)
        return if (response.isSuccess) {
            if (HXYBJsonParseUtil.isJsonData(response.data)) {
                HXYBLogger.e("forgetPassword onReqSuccess == " + response.data)
                val json: JSONObject = response.jsonObject
                if (json.optString("code") != "0") {
                    HXYBResponse(0, json.optString("message"))
                } else {
                    response
                }
            } else {
                HXYBResponse(0, "Error Data")
            }
        } else {
            HXYBLogger.e("forgetPassword onReqFailed == " + response.errorMsg)
            HXYBResponse(0, response.errorMsg)
        }
    }

    /**
     * 重置密码
     *
     * @param mobilePhone 手机号
     * @param verificationCode 验证码
     * @param password 密码
     * @param confirmPassword 确认密码
     */
    suspend fun resetPassword(
        mobilePhone: String?,
        verificationCode: String?,
        password: String,
        confirmPassword: String?
    ): HXYBResponse {
        val targetURL: String = HXYBConfigType.URL + "public/v1/resetPwd"
        val jsonObject = JSONObject()
        jsonObject.put("source", ChannelUtil.utm_source)
        jsonObject.put("medium", ChannelUtil.utm_medium)
        jsonObject.put("areaCode", 86)
        // org.json's put with a null value removes the key, so a null phone number, code or
        // confirmPassword is left out of the body rather than sent as null.
        jsonObject.put("phoneNumber", mobilePhone)
        jsonObject.put("verificationCode", verificationCode)
        jsonObject.put("smsSignature", "hxybx")
        // Scope 1 matches type 1 in sendOpenMessage, the reset-password code request.
        jsonObject.put("captchaScope", 1)
        jsonObject.put("password", password)
        jsonObject.put("confirmPassword", confirmPassword)
        val response = requestManager.requestPostByAsyncJson2(targetURL, jsonObject)
        return if (response.isSuccess) {
            if (HXYBJsonParseUtil.isJsonData(response.data)) {
                HXYBLogger.e("resetPassword onReqSuccess == " + response.data)
                val json: JSONObject = response.jsonObject
                if (json.optString("code") != "0") {
                    HXYBResponse(0, json.optString("message"))
                } else {
                    response
                }
            } else {
                HXYBResponse(0, "Error Data")
            }
        } else {
            HXYBLogger.e("resetPassword onReqFailed == " + response.errorMsg)
            HXYBResponse(0, response.errorMsg)
        }
    }

    /**
     * 注销
     */
    suspend fun unregisterAccount(account: HXYBAccount?): HXYBResponse {
        val targetURL = HXYBConfigType.URL + "public/v1/users"
        val jsonObject = JSONObject()
        jsonObject.put("source", ChannelUtil.utm_source)
        jsonObject.put("medium", ChannelUtil.utm_medium)
        // The !! throws a NullPointerException for a null account before any request is made, so
        // callers must pass a real account.
        jsonObject.put("phoneNumber", account!!.account)
        jsonObject.put("password", account!!.password)
        // The removal is sent as a DELETE with a JSON body, unlike the other calls, which use
        // POST.
        val response = requestManager.requestDeleteByAsyncJson2(targetURL, jsonObject)
        return if (response.isSuccess) {
            if (HXYBJsonParseUtil.isJsonData(response.data)) {
                HXYBLogger.e("unregisterAccount onReqSuccess == " + response.data)
                val json: JSONObject = response.jsonObject
                if (json.optString("code") != "0") {
                    HXYBResponse(0, json.optString("message"))
                } else {
                    response
                }
            } else {
                HXYBResponse(0, "Error Data")
            }
        } else {
            HXYBLogger.e("unregisterAccount onReqFailed == " + response.errorMsg)
            HXYBResponse(0, response.errorMsg)
        }
    }

    /**
     * 启动
     *
     * @param isFirstLaunch  是否是第一次启动： 0:否 1：是
     * @param mobilePhone 手机号
     */
    suspend fun sendStartLog(isFirstLaunch: Int, mobilePhone: String?) {
        val targetURL = HXYBConfigType.URL + "public/app/startLogVest"
        // The OAID is tried first. TextUtils.isEmpty is true for both null and "", and in either
        // case the id from HXYBUtils.getImei is used instead.
        var imei = CommonTools.getOAID(AppMain.getApp())
        if (TextUtils.isEmpty(imei)) {
            imei = HXYBUtils.getImei(AppMain.getApp())
        }
        val deviceInfo: String = HXYBDeviceUtil.getDeviceInfo2(AppMain.getApp())
        val jsonObject = JSONObject()
        jsonObject.put("package_name", BuildConfig_.getApplicationId())
        jsonObject.put("version", BuildConfig_.getVersionCode())
        jsonObject.put("signature", "hxybx")
        jsonObject.put("source", ChannelUtil.utm_source)
        // In this body the medium value goes under the key "media", not "medium" as in the other
        // calls.
        jsonObject.put("media", ChannelUtil.utm_medium)
        jsonObject.put("deviceType", "Android")
        jsonObject.put("imei", imei)
        jsonObject.put("deviceModel", deviceInfo)
        // isAppActive carries the caller's first-launch flag: 1 for first launch, 0 otherwise.
        jsonObject.put("isAppActive", isFirstLaunch)
        // A null mobilePhone drops the "telphone" key from the body.
        jsonObject.put("telphone", mobilePhone)
        jsonObject.put("appId", ENV.getCompanyId())
        jsonObject.put("brand", "hxybx")
        // The response is discarded, so the caller never learns whether the log was accepted.
        requestManager.requestPostByAsyncJson2(targetURL, jsonObject)
    }

}

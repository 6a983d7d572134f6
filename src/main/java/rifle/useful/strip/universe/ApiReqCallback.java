/*
 * A request callback that captures, at construction, the UrlSpeedChecker, the API URL, the
 * activity and an autoRetry flag. Its success and failure handlers are native and take the
 * response as an Object or the error as a String.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;

import android.app.Activity;

import com.base.libs.ReqCallBack;

class ApiReqCallback implements ReqCallBack {

    final UrlSpeedChecker checker;
    final String apiUrl;
    final Activity activity;
    final boolean autoRetry;

    static {
        s.O0000oO0(1745, ApiReqCallback.class);
        ma.O0000oO0_1745_30(ApiReqCallback.class);
    }

    ApiReqCallback(UrlSpeedChecker checker, String apiUrl, Activity activity, boolean autoRetry) {
        this.checker = checker;
        this.apiUrl = apiUrl;
        this.activity = activity;
        this.autoRetry = autoRetry;
    }

    @Override
    public native void onReqFailed(String errorMsg);

    @Override
    public native void onReqSuccess(Object response);
}

/*
 * Starts a captcha check as soon as it is constructed and forwards its outcome to one listener as
 * a single string. The constructor stores the listener and picks the captcha id. Then init builds
 * a configuration around an anonymous listener, and send hands it to the shared Captcha instance
 * to begin validation. Success passes the validate token. Failures, errors and a user close pass a
 * readable message instead, which is also shown as a toast.
 */
package com.example.majialibs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

public class CaptchaUtil {
    // default captcha id, used when no key is passed in
    private String key = "YOUR_CAPTCHA_ID";
    private CaptchaConfiguration configuration;
    private final OnResultListener mCallBack;

    public CaptchaUtil(Context context, OnResultListener callBack) {
        this.mCallBack = callBack;
        init(context);
    }

    public CaptchaUtil(Context context, String key, OnResultListener callBack) {
        this.mCallBack = callBack;
        // An empty or null key keeps the default id.
        if (!TextUtils.isEmpty(key))
            this.key = key;
        init(context);
    }


    private void init(Context context) {
        CaptchaListener captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onValidate(String result, String validate, String message) {
                // A non-empty validate token counts as success; anything else is reported as a
                // failure.
                if (!TextUtils.isEmpty(validate)) {
                    if (mCallBack != null)
                        mCallBack.OnResult(validate);
                } else {
                    // Failure messages are only toasted and reported when a context exists, so a
                    // null context silences the callback.
                    if (context != null) {
                        Toast.makeText(context, "验证失败", Toast.LENGTH_SHORT).show();
                        if (mCallBack != null)
                            mCallBack.OnResult("验证失败");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (context != null) {
                    String mess = "验证出错，错误码:" + code + " 错误信息:" + message;
                    Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
                    if (mCallBack != null)
                        mCallBack.OnResult(mess);
                }
            }

            @Override
            public void onClose(Captcha.CloseType type) {
                if (context != null) {
                    // Only a user close is reported; other close types produce no callback.
                    if (type.name().equals("USER_CLOSE")) {
                        Toast.makeText(context, "用户关闭验证码", Toast.LENGTH_SHORT).show();
                        if (mCallBack != null)
                            mCallBack.OnResult("用户关闭验证码");
                    }
                }
            }
        };
        configuration = new CaptchaConfiguration.Builder()
                .captchaId(key)
                .listener(captchaListener)
                .debug(true)
                .touchOutsideDisappear(false)
                .failedMaxRetryCount(3)
                .hideCloseButton(false)
                .build(context);

        // Validation starts immediately, so the captcha appears during construction.
        send();
    }

    private void send() {
        Captcha.getInstance()
                .init(configuration)
                .validate();
    }

    public interface OnResultListener {

        /**
         * Receives either the validate token or a message, both as plain strings.
         */
        void OnResult(String validate);
    }
}

package com.netease.nis.captcha;

/**
 * Stand-in for NetEase Yidun's CaptchaListener (Yidun captcha SDK, not served by any registry).
 */
public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}

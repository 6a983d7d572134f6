package captcha.dialog.view;

import android.content.Context;

import com.example.majialibs.CaptchaUtil;

/**
 * The captcha check of the verify screens: made with the captcha type of the config, it shows the
 * captcha at once (through {@link CaptchaUtil}) and hands the listener the check's result (the
 * validate token, or the failure text) and the captcha type it ran for.
 */
public class CaptchaDialog {

    public interface OnResultListener {
        void onResult(String validate, String captchaType);
    }

    public final String captchaType;

    public CaptchaDialog(Context context, String captchaType, OnResultListener listener) {
        this.captchaType = captchaType;
        new CaptchaUtil(context, validate -> {
            if (listener != null) {
                listener.onResult(validate, captchaType);
            }
        });
    }
}

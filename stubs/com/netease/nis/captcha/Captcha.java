package com.netease.nis.captcha;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for NetEase Yidun's Captcha (Yidun captcha SDK, not served by any registry). The
 * Yidun check and its server can't be had, so validate() shows a local check instead: a dialog
 * asks for the sum of two random numbers. A right answer gives the listener a fresh random
 * validate token; a wrong one gives an empty token and, while retries remain (failedMaxRetryCount
 * retries after the first try), a new question.
 * Closing the dialog reports USER_CLOSE.
 */
public class Captcha {
    private static final String TAG = "Captcha";
    public static final int ERROR_NO_WINDOW = -1;

    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    private final Random random = new Random();
    private CaptchaConfiguration config;
    private AlertDialog dialog;
    private int failures;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.config = configuration;
        this.failures = 0;
        return this;
    }

    public void validate() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        CaptchaConfiguration cfg = config;
        if (cfg.context == null) {
            if (cfg.listener != null) {
                cfg.listener.onError(ERROR_NO_WINDOW, "no window to show the check in");
            }
            return;
        }
        showQuestion(cfg);
    }

    private void showQuestion(final CaptchaConfiguration cfg) {
        final int a = 1 + random.nextInt(9);
        final int b = 1 + random.nextInt(9);
        Context context = cfg.context;
        final EditText answer = new EditText(context);
        answer.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Security check")
                .setMessage(a + " + " + b + " = ?")
                .setView(answer)
                .setPositiveButton(android.R.string.ok,
                        (d, which) -> check(cfg, answer.getText().toString().trim(), a + b));
        if (!cfg.hideCloseButton) {
            builder.setNegativeButton(android.R.string.cancel, (d, which) -> closedByUser(cfg));
        }
        builder.setOnCancelListener(d -> closedByUser(cfg));
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cfg.touchOutsideDisappear);
        dialog.show();
        if (cfg.debug) {
            Log.d(TAG, "check shown for captcha id " + cfg.captchaId);
        }
        if (cfg.listener != null) {
            cfg.listener.onReady();
        }
    }

    private void check(CaptchaConfiguration cfg, String given, int expected) {
        if (given.equals(String.valueOf(expected))) {
            if (cfg.listener != null) {
                cfg.listener.onValidate("true", UUID.randomUUID().toString(), "");
                cfg.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
            }
            return;
        }
        failures++;
        if (cfg.listener != null) {
            cfg.listener.onValidate("false", "", "wrong answer");
        }
        if (failures <= cfg.failedMaxRetryCount && cfg == config) {
            showQuestion(cfg);
        }
    }

    private void closedByUser(CaptchaConfiguration cfg) {
        if (cfg.listener != null) {
            cfg.listener.onClose(CloseType.USER_CLOSE);
        }
    }
}

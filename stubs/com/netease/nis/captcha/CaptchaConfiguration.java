/*
 * Holds only the settings that Captcha's local check reads; unlike the Yidun SDK, captchaId is
 * never sent to a server and appears only in a debug log line.
 */
package com.netease.nis.captcha;

import android.content.Context;

/**
 * Stand-in for NetEase Yidun's CaptchaConfiguration (Yidun captcha SDK, not served by any
 * registry): the settings the local check in {@link Captcha} runs with.
 */
public class CaptchaConfiguration {
    final Context context;
    final String captchaId;
    final CaptchaListener listener;
    final boolean debug;
    final boolean touchOutsideDisappear;
    final int failedMaxRetryCount;
    final boolean hideCloseButton;

    private CaptchaConfiguration(Builder b, Context context) {
        this.context = context;
        this.captchaId = b.captchaId;
        this.listener = b.listener;
        this.debug = b.debug;
        this.touchOutsideDisappear = b.touchOutsideDisappear;
        this.failedMaxRetryCount = b.failedMaxRetryCount;
        this.hideCloseButton = b.hideCloseButton;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;
        private boolean debug;
        private boolean touchOutsideDisappear = true;
        private int failedMaxRetryCount = 1;
        private boolean hideCloseButton;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder touchOutsideDisappear(boolean disappear) {
            this.touchOutsideDisappear = disappear;
            return this;
        }

        public Builder failedMaxRetryCount(int count) {
            this.failedMaxRetryCount = count;
            return this;
        }

        public Builder hideCloseButton(boolean hide) {
            this.hideCloseButton = hide;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}

package com.networkbench.agent.impl;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Tingyun's NBSAppAgent (Tingyun/NetworkBench APM SDK, not served by any
 * registry). There is no APM server here: start options are kept, logs and errors go to the
 * device log only, nothing is sent.
 */
public class NBSAppAgent {
    private static final String TAG = "NBSAppAgent";

    private int startOption;
    private String redirectHost;

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent();
    }

    public NBSAppAgent setStartOption(int option) {
        this.startOption = option;
        return this;
    }

    public NBSAppAgent setRedirectHost(String host) {
        this.redirectHost = host;
        return this;
    }

    public void start(Context context) {
        Log.i(TAG, "start: options " + startOption + ", host " + redirectHost
                + "; no APM server here, nothing is sent");
    }

    public static void infoLog(String message, String tag) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void reportError(String message, Throwable error, Map<String, Object> params) {
        Log.e(TAG, message + " " + params, error);
    }
}

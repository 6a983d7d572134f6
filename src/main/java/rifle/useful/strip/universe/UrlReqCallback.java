/*
 * A request callback built from six values: the UrlSpeedChecker, an AtomicBoolean, a domain, an
 * int latestTime, a key and an ObservableEmitter. The AtomicBoolean can be read and set atomically
 * from several threads, so one instance can be shared by callbacks whose requests finish
 * concurrently.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import io.reactivex.ObservableEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

class UrlReqCallback implements ReqCallBack {

    final UrlSpeedChecker checker;
    final AtomicBoolean b;
    final String domain;
    final int latestTime;
    final String key;
    final ObservableEmitter emitter;

    static {
        s.O0000oO0(1744, UrlReqCallback.class);
        ma.O0000oO0_1744_30(UrlReqCallback.class);
    }

    UrlReqCallback(UrlSpeedChecker checker, AtomicBoolean b, String domain, int latestTime, String key, ObservableEmitter emitter) {
        this.checker = checker;
        this.b = b;
        this.domain = domain;
        this.latestTime = latestTime;
        this.key = key;
        this.emitter = emitter;
    }

    @Override
    public native void onReqFailed(String message);

    @Override
    public native void onReqSuccess(Object response);
}

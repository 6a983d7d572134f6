/*
 * An RxJava Observer with the UrlSpeedChecker, an activity and a showIfFailure flag captured at
 * construction; subscription, each value, error and completion are all handled natively.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;

import android.app.Activity;


import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SpeedCheckObserver implements Observer {

    final UrlSpeedChecker fragment;
    final Activity activity;
    final boolean showIfFailure;

    static {
        s.O0000oO0(1743, SpeedCheckObserver.class);
        ma.O0000oO0_1743_60(SpeedCheckObserver.class);
    }

    SpeedCheckObserver(UrlSpeedChecker fragment, Activity activity, boolean showIfFailure) {
        this.fragment = fragment;
        this.activity = activity;
        this.showIfFailure = showIfFailure;
    }

    @Override
    public native void onComplete();

    @Override
    public native void onError(Throwable e);

    @Override
    public native void onNext(Object value);

    /**
     * A typed overload beside the raw onNext(Object); the Observer interface itself only calls the
     * Object version.
     */
    public native void onNext(Void aVoid);

    @Override
    public native void onSubscribe(Disposable d);
}

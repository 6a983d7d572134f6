/*
 * Abstract base that gives presenters a shared set of objects: the Activity they work for, a Gson
 * instance, a RequestView implementation, an RxJava Disposable and a handler on the main looper.
 * All behaviour is supplied by native methods.
 */
package romantic.fourth.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

public abstract class BasePresenter {
    public Disposable rxBusRegister;
    public Activity mContext;
    /**
     * Built during field initialization with this, so the handler, and any message still queued on
     * it, keeps the presenter reachable. Messages run on the main thread whichever thread builds
     * the presenter.
     */
    public Handler mHandler = new PresenterHandler(this, Looper.getMainLooper());
    public Gson gson = new Gson();
    public gay.engine.name.CarTouch.RequestView mRequestImpl;

    // binds the native implementations of this class
    static {
        s.O0000oO0(1802, BasePresenter.class);
        ma.O0000oO0_1802_50(BasePresenter.class);
    }

    public native void setPresenterImpl(gay.engine.name.CarTouch.RequestView impl);

    public native void clear();

    public native void init();

    public native void onResultPresenter(Bundle result);

}

/*
 * An RxJava observer that keeps the DiskCache and the DiskCache.Callback fixed at construction.
 * Each instance therefore carries the one Callback it was created with. Its subscribe, value,
 * completion and error callbacks are native and follow the usual Observer order.
 */
package pack.space.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LoadObserver implements Observer<Object> {
    final DiskCache cache;
    final DiskCache.Callback callback;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1249, LoadObserver.class);
        ma.O0000oO0_1249_50(LoadObserver.class);
    }

    @Override
    public native void onComplete();

    @Override
    public native void onSubscribe(Disposable disposable);

    LoadObserver(DiskCache cache, DiskCache.Callback callback) {
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public native void onError(Throwable error);

    @Override
    public native void onNext(Object value);
}

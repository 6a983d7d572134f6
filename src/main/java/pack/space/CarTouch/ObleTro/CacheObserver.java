/*
 * An RxJava observer tied to the DiskCache given at construction. Its four callbacks are native.
 * By the Observer contract, onSubscribe comes first, then any onNext calls, then at most one of
 * onComplete or onError.
 */
package pack.space.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CacheObserver implements Observer<Object> {
    final DiskCache cache;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1252, CacheObserver.class);
        ma.O0000oO0_1252_50(CacheObserver.class);
    }

    @Override
    public native void onComplete();

    @Override
    public native void onSubscribe(Disposable disposable);

    CacheObserver(DiskCache cache) {
        this.cache = cache;
    }

    @Override
    public native void onError(Throwable error);

    @Override
    public native void onNext(Object value);
}

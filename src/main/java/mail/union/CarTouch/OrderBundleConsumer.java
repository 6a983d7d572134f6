/*
 * RxJava Consumer holding an OrderFragment in a field named adapter. accept(Object) meets the
 * Consumer contract, and an accept(Bundle) overload sits beside it; both are native.
 */
package mail.union.CarTouch;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class OrderBundleConsumer implements Consumer {
    final OrderFragment adapter;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(856, OrderBundleConsumer.class);
        ma.O0000oO0_856_30(OrderBundleConsumer.class);
    }

    OrderBundleConsumer(OrderFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void accept(Object o) throws Exception;

    /**
     * Not part of the Consumer interface; it runs only when a caller passes a Bundle-typed
     * argument to it directly.
     */
    public native void accept(Bundle bundle) throws Exception;
}

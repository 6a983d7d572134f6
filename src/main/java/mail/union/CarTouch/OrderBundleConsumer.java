package mail.union.CarTouch;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * RxJava consumer bound to one OrderFragment. Because Consumer is used raw, accept(Object) is the
 * interface method and accept(Bundle) is an overload.
 */
class OrderBundleConsumer implements Consumer {
    final OrderFragment adapter;

    // Binds the native implementations of this class.
    static {
        NativeLoader.registerNatives(856, OrderBundleConsumer.class);
        NativeClassHooks.prepareClass856_30(OrderBundleConsumer.class);
    }

    OrderBundleConsumer(OrderFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void accept(Object o) throws Exception;

    public native void accept(Bundle bundle) throws Exception;
}

package feature.trade.order.ui;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer: only accept(Object) is called by RxJava; the Bundle overload is reached only
 * through direct calls.
 */
class BundleEventConsumer implements Consumer {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1913, BundleEventConsumer.class);
        NativeClassHooks.bindNatives_1913_30(BundleEventConsumer.class);
    }

    BundleEventConsumer(OrderFragment participant) {
        this.participant = participant;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

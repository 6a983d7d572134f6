package feature.trade.order.ui;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer: accept(Bundle) is an overload, not the interface method, so RxJava always enters
 * through accept(Object).
 */
class BundleUpdateConsumer implements Consumer {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1912, BundleUpdateConsumer.class);
        NativeClassHooks.bindNatives_1912_30(BundleUpdateConsumer.class);
    }

    BundleUpdateConsumer(OrderFragment participant) {
        this.participant = participant;
    }

    native public void accept(Bundle bundle) throws Exception;

    @Override
    native public void accept(Object value) throws Exception;
}

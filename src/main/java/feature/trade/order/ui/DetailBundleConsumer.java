package feature.trade.order.ui;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Bundle consumer for the detail activity; RxJava reaches it only through accept(Object), since
 * Consumer is used raw.
 */
class DetailBundleConsumer implements Consumer {
    final OrderDetailActivity terms;

    static {
        NativeLoader.registerClass(1919, DetailBundleConsumer.class);
        NativeClassHooks.bindNatives_1919_30(DetailBundleConsumer.class);
    }

    DetailBundleConsumer(OrderDetailActivity terms) {
        this.terms = terms;
    }

    native public void accept(Bundle bundle) throws Exception;

    @Override
    native public void accept(Object value) throws Exception;
}

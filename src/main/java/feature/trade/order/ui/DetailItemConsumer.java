package feature.trade.order.ui;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer for the detail activity; accept(Object) is the entry point, and handleDetail takes
 * the typed DataItemDetail.
 */
class DetailItemConsumer implements Consumer {
    final OrderDetailActivity terms;

    static {
        NativeLoader.registerClass(1918, DetailItemConsumer.class);
        NativeClassHooks.bindNatives_1918_30(DetailItemConsumer.class);
    }

    DetailItemConsumer(OrderDetailActivity terms) {
        this.terms = terms;
    }

    @Override
    public native void accept(Object value) throws Exception;

    public native void handleDetail(DataItemDetail detail) throws Exception;
}

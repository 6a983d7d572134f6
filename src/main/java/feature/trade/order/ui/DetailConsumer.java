package feature.trade.order.ui;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer: RxJava delivers through accept(Object); handleDetail is a separate typed method
 * that may also throw.
 */
class DetailConsumer implements Consumer {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1914, DetailConsumer.class);
        NativeClassHooks.bindNatives_1914_30(DetailConsumer.class);
    }

    DetailConsumer(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object value) throws Exception;

    public native void handleDetail(DataItemDetail detail) throws Exception;
}

/*
 * An RxJava Consumer for one OrderFragment. RxJava invokes accept(Object), and
 * handleDetail(DataItemDetail) is a separate native method that, like accept, may throw any
 * Exception.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class DetailConsumer implements Consumer {
    final OrderFragment participant;

    static {
        s.O0000oO0(1914, DetailConsumer.class);
        ma.O0000oO0_1914_30(DetailConsumer.class);
    }

    DetailConsumer(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object value) throws Exception;

    public native void handleDetail(DataItemDetail detail) throws Exception;
}

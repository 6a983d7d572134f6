/*
 * A Consumer bound to one OrderDetailActivity, whose field keeps that activity reachable.
 * accept(Object) is the entry RxJava calls, handleDetail takes a typed DataItemDetail, and both
 * are native.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class DetailItemConsumer implements Consumer {
    final OrderDetailActivity terms;

    static {
        s.O0000oO0(1918, DetailItemConsumer.class);
        ma.O0000oO0_1918_30(DetailItemConsumer.class);
    }

    DetailItemConsumer(OrderDetailActivity terms) {
        this.terms = terms;
    }

    @Override
    public native void accept(Object value) throws Exception;

    public native void handleDetail(DataItemDetail detail) throws Exception;
}

/*
 * An RxJava Consumer whose field holds one OrderDetailActivity, set in the constructor. The raw
 * accept(Object) is the interface method, and accept(Bundle) is a native overload beside it.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class DetailBundleConsumer implements Consumer {
    final OrderDetailActivity terms;

    static {
        s.O0000oO0(1919, DetailBundleConsumer.class);
        ma.O0000oO0_1919_30(DetailBundleConsumer.class);
    }

    DetailBundleConsumer(OrderDetailActivity terms) {
        this.terms = terms;
    }

    native public void accept(Bundle bundle) throws Exception;

    @Override
    native public void accept(Object value) throws Exception;
}

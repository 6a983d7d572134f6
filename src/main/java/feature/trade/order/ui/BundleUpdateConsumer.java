/*
 * Receives RxJava emissions for one OrderFragment through the raw accept(Object). The native
 * accept(Bundle) overload is chosen only by callers whose argument is statically typed as a
 * Bundle.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleUpdateConsumer implements Consumer {
    final OrderFragment participant;

    static {
        s.O0000oO0(1912, BundleUpdateConsumer.class);
        ma.O0000oO0_1912_30(BundleUpdateConsumer.class);
    }

    BundleUpdateConsumer(OrderFragment participant) {
        this.participant = participant;
    }

    native public void accept(Bundle bundle) throws Exception;

    @Override
    native public void accept(Object value) throws Exception;
}

/*
 * RxJava Consumer bound to an OrderFragment. The raw accept(Object) meets the interface, and a
 * Bundle-typed accept sits beside it; both are native.
 */
package intellectual.council.wound.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class OrderBundleConsumer implements Consumer {
    final OrderFragment owner;
    OrderBundleConsumer(OrderFragment owner) {
        this.owner = owner;
    }

    static {
        s.O0000oO0(645, OrderBundleConsumer.class);
        ma.O0000oO0_645_30(OrderBundleConsumer.class);
    }

    @Override
    public native void accept(Object value) throws Exception;

    public native void accept(Bundle bundle) throws Exception;
}

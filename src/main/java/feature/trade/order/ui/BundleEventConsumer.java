/*
 * An RxJava Consumer for one OrderFragment. Because Consumer is implemented raw, RxJava calls
 * accept(Object), while accept(Bundle) is a separate overload; both are native.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleEventConsumer implements Consumer {
    final OrderFragment participant;

    static {
        s.O0000oO0(1913, BundleEventConsumer.class);
        ma.O0000oO0_1913_30(BundleEventConsumer.class);
    }

    BundleEventConsumer(OrderFragment participant) {
        this.participant = participant;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

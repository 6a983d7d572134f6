/*
 * RxJava Consumer tied to an RxBusFragment. The raw Consumer interface calls accept(Object), and a
 * Bundle overload sits beside it. Both are handled natively.
 */
package wonder.into.criticize.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleConsumer implements Consumer {
    final RxBusFragment fragment;

    static {
        s.O0000oO0(2064, BundleConsumer.class);
        ma.O0000oO0_2064_30(BundleConsumer.class);
    }

    BundleConsumer(RxBusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An overload, not an override: the raw Consumer declares only accept(Object).
     */
    public native void accept(Bundle bundle) throws Exception;

    @Override // io.reactivex.functions.Consumer
    public native void accept(Object obj) throws Exception;
}

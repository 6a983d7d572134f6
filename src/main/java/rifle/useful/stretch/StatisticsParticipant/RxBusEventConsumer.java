/*
 * Holds the PageTabFragment it was built with and implements the raw RxJava Consumer, adding an
 * accept(Bundle) overload; neither accept method has a Java body.
 */
package rifle.useful.stretch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class RxBusEventConsumer implements Consumer {

    final PageTabFragment fragment;

    static {
        s.O0000oO0(1726, RxBusEventConsumer.class);
        ma.O0000oO0_1726_30(RxBusEventConsumer.class);
    }

    RxBusEventConsumer(PageTabFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Bundle b) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

/*
 * An RxJava Consumer that keeps a final reference to one PageTabFragment and offers accept(Bundle)
 * next to the raw accept(Object); both bodies are native.
 */
package rifle.useful.stretch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class RxBusConsumer implements Consumer {

    final PageTabFragment fragment;

    static {
        s.O0000oO0(1725, RxBusConsumer.class);
        ma.O0000oO0_1725_30(RxBusConsumer.class);
    }

    RxBusConsumer(PageTabFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Bundle b) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

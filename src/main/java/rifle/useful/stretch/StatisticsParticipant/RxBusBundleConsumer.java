/*
 * An RxJava Consumer bound to one PageTabFragment, which is passed in at construction and kept
 * final; it adds an accept(Bundle) overload beside the raw accept(Object) the interface requires.
 */
package rifle.useful.stretch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class RxBusBundleConsumer implements Consumer {

    final PageTabFragment fragment;

    static {
        s.O0000oO0(1727, RxBusBundleConsumer.class);
        ma.O0000oO0_1727_30(RxBusBundleConsumer.class);
    }

    RxBusBundleConsumer(PageTabFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Bundle b) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

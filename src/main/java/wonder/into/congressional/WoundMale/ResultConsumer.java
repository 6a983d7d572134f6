/*
 * Implements the raw RxJava Consumer for a StatisticsFragment and adds an accept overload for
 * Bundle; the instance keeps only the fragment.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class ResultConsumer implements Consumer {
    final StatisticsFragment owner;

    static {
        s.O0000oO0(2031, ResultConsumer.class);
        ma.O0000oO0_2031_30(ResultConsumer.class);
    }

    ResultConsumer(StatisticsFragment owner) {
        this.owner = owner;
    }

    /**
     * This is an overload, not an override. RxJava calls accept(Object) through the raw Consumer,
     * and this method is chosen only where the caller's static argument type is Bundle, for
     * example consumer.accept(bundle) with bundle declared as Bundle.
     */
    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object o) throws Exception;
}

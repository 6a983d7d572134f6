/*
 * RxJava consumer that holds a TokenRecordFragment and reacts to each value it is given through
 * native accept methods.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class BooleanEventConsumer implements Consumer {
    /**
     * Because Consumer is implemented raw, RxJava calls accept(Object). This Boolean overload runs
     * only when a caller's argument has static type Boolean.
     */
    public native void accept(Boolean bool) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;

    BooleanEventConsumer(TokenRecordFragment provider) {
        fragment = provider;
    }

    final TokenRecordFragment fragment;

    static {
        // native setup for this class
        s.O0000oO0(554, BooleanEventConsumer.class);
        ma.O0000oO0_554_30(BooleanEventConsumer.class);
    }
}

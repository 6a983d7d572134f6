/*
 * An RxJava Consumer holding one HomeFragment, with a Boolean overload beside the raw
 * accept(Object).
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class FlagConsumer extends Object implements Consumer {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(595, FlagConsumer.class);
        ma.O0000oO0_595_30(FlagConsumer.class);
    }

    FlagConsumer(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    public native void accept(Boolean has) throws Exception;

    /**
     * As the interface is raw, subscribers call this overload, not accept(Boolean), unless they
     * hold the static type FlagConsumer.
     */
    @Override
    public native void accept(Object obj) throws Exception;
}

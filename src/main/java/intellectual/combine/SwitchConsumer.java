/*
 * An RxJava Consumer holding one HomeFragment that offers accept(Boolean) next to the raw
 * interface method.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class SwitchConsumer extends Object implements Consumer {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(597, SwitchConsumer.class);
        ma.O0000oO0_597_30(SwitchConsumer.class);
    }

    SwitchConsumer(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    public native void accept(Boolean has) throws Exception;

    /**
     * Subscribers that know it only as a Consumer call this overload; accept(Boolean) needs a
     * direct call typed as SwitchConsumer.
     */
    @Override
    public native void accept(Object obj) throws Exception;
}

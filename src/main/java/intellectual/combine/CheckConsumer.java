/*
 * An RxJava Consumer bound to one HomeFragment, kept in mPresenter for the native accept methods.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class CheckConsumer extends Object implements Consumer {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(598, CheckConsumer.class);
        ma.O0000oO0_598_30(CheckConsumer.class);
    }

    CheckConsumer(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    public native void accept(Boolean b) throws Exception;

    /**
     * Because Consumer is implemented raw, calls through the interface land here; the Boolean
     * overload is reached only by a direct call typed as Boolean.
     */
    @Override
    public native void accept(Object obj) throws Exception;
}

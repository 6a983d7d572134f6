/*
 * An RxJava Consumer bound to one HomeFragment. The raw accept(Object) receives emissions, and
 * oOOO offers a String-typed variant; both may throw Exception.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class TextConsumer extends Object implements Consumer {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(596, TextConsumer.class);
        ma.O0000oO0_596_30(TextConsumer.class);
    }

    TextConsumer(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void accept(Object obj) throws Exception;

    public native void oOOO(String text) throws Exception;
}

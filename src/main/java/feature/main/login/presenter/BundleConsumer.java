/*
 * RxJava consumer bound to a LoginPresenter; because it implements the raw Consumer type, the
 * interface method takes Object, and a separate Bundle overload sits beside it, both native.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleConsumer implements Consumer {
    final LoginPresenter participant;

    static {
        s.O0000oO0(1100, BundleConsumer.class);
        ma.O0000oO0_1100_30(BundleConsumer.class);
    }

    BundleConsumer(LoginPresenter participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj) throws Exception;

    public native void accept(Bundle bd) throws Exception;
}

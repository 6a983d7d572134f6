/*
 * Wraps a HomeFragment as an RxJava Consumer. The constructor keeps the fragment, and both native
 * accept overloads, one typed to Bundle and one to Object, receive the emitted values on its
 * behalf.
 */
package intellectual.combine;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BundleMessageConsumer implements Consumer {
    final HomeFragment fragment;

    // native bootstrap for this class
    static {
        s.O0000oO0(592, BundleMessageConsumer.class);
        ma.O0000oO0_592_30(BundleMessageConsumer.class);
    }

    BundleMessageConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;

}

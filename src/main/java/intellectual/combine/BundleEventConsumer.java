/*
 * Adapts a HomeFragment into an RxJava Consumer. The constructor stores the fragment, and both
 * accept overloads are native, so what a received Bundle does to the fragment is decided outside
 * Java.
 */
package intellectual.combine;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BundleEventConsumer implements Consumer {
    final HomeFragment fragment;

    // native bootstrap for this class
    static {
        s.O0000oO0(591, BundleEventConsumer.class);
        ma.O0000oO0_591_30(BundleEventConsumer.class);
    }

    BundleEventConsumer(HomeFragment fragment){
        this.fragment = fragment;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

/*
 * RxJava Consumer bound to one BaseOrderActivity. Native code implements both the untyped
 * accept(Object), which the raw interface requires, and a Bundle-typed overload. The stored
 * activity is its only state.
 */
package mail.union.rice.ObleTro;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BundleConsumer implements Consumer {
    final BaseOrderActivity activity;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(866, BundleConsumer.class);
        ma.O0000oO0_866_30(BundleConsumer.class);
    }

    BundleConsumer(BaseOrderActivity activity) {
        this.activity = activity;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;
}

/*
 * RxJava Consumer holding one BaseOrderActivity. Native code implements both the raw
 * accept(Object) demanded by the untyped Consumer interface and a separate accept(Bundle)
 * overload. It keeps no other state.
 */
package mail.union.rice.ObleTro;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BundleEventConsumer implements Consumer {
    final BaseOrderActivity activity;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(870, BundleEventConsumer.class);
        ma.O0000oO0_870_30(BundleEventConsumer.class);
    }

    BundleEventConsumer(BaseOrderActivity activity) {
        this.activity = activity;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;
}

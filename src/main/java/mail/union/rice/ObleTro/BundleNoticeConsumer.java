/*
 * RxJava Consumer tied to one BaseOrderActivity. Native code implements both the interface's
 * untyped accept(Object) and an extra accept(Bundle) overload. The activity reference is the only
 * field.
 */
package mail.union.rice.ObleTro;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BundleNoticeConsumer implements Consumer {
    final BaseOrderActivity activity;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(869, BundleNoticeConsumer.class);
        ma.O0000oO0_869_30(BundleNoticeConsumer.class);
    }

    BundleNoticeConsumer(BaseOrderActivity activity) {
        this.activity = activity;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;
}

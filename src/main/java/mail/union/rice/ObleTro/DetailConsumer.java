/*
 * RxJava Consumer tied to one BaseOrderActivity. Native code implements the untyped accept(Object)
 * and a DataItemDetail-typed method, o000oOO0. The stored activity is its only state.
 */
package mail.union.rice.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class DetailConsumer implements Consumer {
    final BaseOrderActivity activity;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(867, DetailConsumer.class);
        ma.O0000oO0_867_30(DetailConsumer.class);
    }

    DetailConsumer(BaseOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void accept(Object obj) throws Exception;

    public native void o000oOO0(DataItemDetail detail) throws Exception;
}

/*
 * A raw RxJava Consumer holding one OrderPageFragment, with native Bundle-typed and Object-typed
 * accept methods.
 */
package romantic.ObleTro.ExpensivePipe.ObleTro;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class RefreshBundleConsumer implements Consumer {
    final OrderPageFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1771, RefreshBundleConsumer.class);
        ma.O0000oO0_1771_30(RefreshBundleConsumer.class);
    }

    RefreshBundleConsumer(OrderPageFragment participant) {
        this.participant = participant;
    }

    /**
     * Bundle-typed overload only; RxJava delivers items through accept(Object), since the raw
     * Consumer erases the type.
     */
    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object object) throws Exception;
}

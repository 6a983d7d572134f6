/*
 * Pairs one PagedListPanel with an RxJava Consumer that also declares a Bundle-typed accept. The
 * panel reference is final for the consumer's life.
 */
package romantic.talent.president.ObleTro;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BundleEventConsumer implements Consumer {
    final PagedListPanel owner;

    static {
        s.O0000oO0(1875, BundleEventConsumer.class);
        ma.O0000oO0_1875_30(BundleEventConsumer.class);
    }

    BundleEventConsumer(PagedListPanel owner) {
        this.owner = owner;
    }

    @Override
    public native void accept(Object o) throws Exception;

    /**
     * RxJava invokes accept(Object) through the raw interface, so this Bundle overload runs only
     * when it is called directly.
     */
    public native void accept(Bundle bundle) throws Exception;
}

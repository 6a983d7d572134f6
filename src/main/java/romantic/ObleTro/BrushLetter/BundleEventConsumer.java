/*
 * A raw RxJava Consumer tied to one TabListFragment, with a Bundle-typed accept next to the
 * interface's accept(Object); both bodies are native.
 */
package romantic.ObleTro.BrushLetter;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BundleEventConsumer implements Consumer {
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1780, BundleEventConsumer.class);
        ma.O0000oO0_1780_30(BundleEventConsumer.class);
    }

    BundleEventConsumer(TabListFragment participant) {
        this.participant = participant;
    }

    /**
     * Typed overload only: because Consumer is used raw, RxJava calls accept(Object) below, not
     * this method.
     */
    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object object) throws Exception;
}

/*
 * A raw RxJava Consumer bound to one TabListFragment that declares a Bundle-typed accept alongside
 * the interface's accept(Object), both native.
 */
package romantic.ObleTro.BrushLetter;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class TabBundleConsumer implements Consumer {
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1781, TabBundleConsumer.class);
        ma.O0000oO0_1781_30(TabBundleConsumer.class);
    }

    TabBundleConsumer(TabListFragment participant) {
        this.participant = participant;
    }

    /**
     * Overload for Bundle items; as a raw Consumer, the stream delivers items through
     * accept(Object) instead.
     */
    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object object) throws Exception;
}

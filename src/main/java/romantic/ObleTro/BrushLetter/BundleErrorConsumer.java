/*
 * An RxJava Consumer that accepts any Object and keeps a reference to the TabListFragment it was
 * built for, which its native accept can reach.
 */
package romantic.ObleTro.BrushLetter;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BundleErrorConsumer implements Consumer<Object> {
    /**
     * Final, so this consumer stays tied to one fragment for its whole lifetime.
     */
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1778, BundleErrorConsumer.class);
        ma.O0000oO0_1778_20(BundleErrorConsumer.class);
    }

    BundleErrorConsumer(TabListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object object) throws Exception;
}

/*
 * An RxJava Consumer of any Object, bound to one TabListFragment through a final field that its
 * native accept can use.
 */
package romantic.ObleTro.BrushLetter;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class TabErrorConsumer implements Consumer<Object> {
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1779, TabErrorConsumer.class);
        ma.O0000oO0_1779_20(TabErrorConsumer.class);
    }

    TabErrorConsumer(TabListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object object) throws Exception;
}

/*
 * RxJava consumer bound to one PagedListFragment, which it receives at construction and keeps
 * final. Both accept methods are native. The raw Consumer interface makes RxJava call
 * accept(Object), while accept(Boolean) is a separate overload.
 */
package moral.participant.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;


import io.reactivex.functions.Consumer;

class BooleanEventConsumer implements Consumer {
    final PagedListFragment owner;

    static {
        s.O0000oO0(962, BooleanEventConsumer.class);
        ma.O0000oO0_962_30(BooleanEventConsumer.class);
    }

    BooleanEventConsumer(PagedListFragment fragment) {
        this.owner = fragment;
    }

    public native void accept(Boolean fitSystemWindow) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

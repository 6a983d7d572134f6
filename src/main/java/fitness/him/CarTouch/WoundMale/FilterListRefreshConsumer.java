/*
 * RxJava Consumer bound to one FilterListFragment. The untyped Consumer interface requires the raw
 * accept(Object), and a Boolean overload sits beside it. Both overloads are native.
 */
package fitness.him.CarTouch.WoundMale;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class FilterListRefreshConsumer implements Consumer {
    final FilterListFragment fragment;

    static {
        s.O0000oO0(261, FilterListRefreshConsumer.class);
        ma.O0000oO0_261_30(FilterListRefreshConsumer.class);
    }

    FilterListRefreshConsumer(FilterListFragment owner) {
        fragment = owner;
    }

    public native void accept(Boolean refresh) throws Exception;

    @Override
    public native void accept(Object o) throws Exception;
}

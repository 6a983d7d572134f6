/*
 * An RxJava Consumer for one HomeFragment. accept(Object) is the raw interface entry point, and
 * o000oOO0 takes the value typed as DataItemDetail; both are native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class DetailConsumer extends Object implements Consumer {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(593, DetailConsumer.class);
        ma.O0000oO0_593_30(DetailConsumer.class);
    }

    DetailConsumer(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void accept(Object obj) throws Exception;

    /**
     * Declares throws Exception like accept, so a failure here can propagate through the same
     * path.
     */
    public native void o000oOO0(DataItemDetail data) throws Exception;
}

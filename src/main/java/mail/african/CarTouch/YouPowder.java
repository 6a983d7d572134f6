/*
 * An RxJava Consumer bound to one ObleTro_2 fragment of this package. It has a native Boolean
 * accept overload alongside the native generic accept(Object).
 */
package mail.african.CarTouch;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class YouPowder implements Consumer {

    final ObleTro_2 fragment;

    static {
        s.O0000oO0(740, YouPowder.class);
        ma.O0000oO0_740_30(YouPowder.class);
    }

    YouPowder(ObleTro_2 homeHttpFragment) {
        this.fragment = homeHttpFragment;
    }

    public native void accept(Boolean o) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

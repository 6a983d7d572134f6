/*
 * An RxJava Consumer bound to an ObleTro_2 fragment in host. Because it implements the raw
 * Consumer type, accept(Object) is the interface method a stream calls, and accept(Boolean) is a
 * separate overload.
 */
package freedom.then.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;


import io.reactivex.functions.Consumer;

class WoundMale implements Consumer {
    final ObleTro_2 host;

    static {
        s.O0000oO0(419, WoundMale.class);
        ma.O0000oO0_419_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    native public void accept(Boolean haveUnRead) throws Exception;

    @Override
    native public void accept(Object arg0) throws Exception;
}

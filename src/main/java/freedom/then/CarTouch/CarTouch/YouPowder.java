/*
 * An RxJava Consumer bound to an ObleTro_2 fragment in host. Implementing the raw Consumer makes
 * accept(Object) the method a stream invokes, while accept(Bundle) is a distinct overload.
 */
package freedom.then.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class YouPowder implements Consumer {
    final ObleTro_2 host;

    static {
        s.O0000oO0(420, YouPowder.class);
        ma.O0000oO0_420_30(YouPowder.class);
    }

    YouPowder(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    native public void accept(Bundle arg) throws Exception;

    @Override
    native public void accept(Object arg0) throws Exception;
}

/*
 * Bundle consumer holding one TwoPanelFragment. The interface method RxJava calls is
 * accept(Object), and accept(Bundle) is an additional native overload.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class SecondBusConsumer implements Consumer {
    final TwoPanelFragment owner;

    static {
        s.O0000oO0(953, SecondBusConsumer.class);
        ma.O0000oO0_953_30(SecondBusConsumer.class);
    }

    SecondBusConsumer(TwoPanelFragment owner) {
        this.owner = owner;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

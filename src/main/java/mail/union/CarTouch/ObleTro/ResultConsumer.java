/*
 * RxJava Consumer linked to a ButtonClickListener. accept(Object) fulfils the Consumer contract, a
 * second accept overload takes a Bundle, and both are native.
 */
package mail.union.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class ResultConsumer implements Consumer {

    final ButtonClickListener owner;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(859, ResultConsumer.class);
        ma.O0000oO0_859_30(ResultConsumer.class);
    }

    ResultConsumer(ButtonClickListener owner) {
        this.owner = owner;
    }


    @Override
    public native void accept(Object obj) throws Exception;

    /**
     * An overload, not an override. A caller using the Consumer type only reaches accept(Object),
     * so this runs only when called with a Bundle-typed argument.
     */
    public native void accept(Bundle data) throws Exception;
}

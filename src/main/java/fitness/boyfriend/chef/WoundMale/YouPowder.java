/*
 * An RxJava Consumer bound to one ObleTro_2 activity, with native handling of each value.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.base.libs.DataItemDetail;
import com.s.s;

import io.reactivex.functions.Consumer;

class YouPowder implements Consumer {
    // binds the native implementations of this class's methods
    static {
        s.O0000oO0(114,YouPowder.class);ma.O0000oO0_114_30(YouPowder.class);
    }

    final ObleTro_2 activity;

    YouPowder(ObleTro_2 activity) {
        this.activity = activity;
    }


    @Override
    public native void accept(Object value) throws Exception;

    /**
     * This is an extra typed method next to accept(Object). The Consumer interface only calls
     * accept(Object), so this method runs only when it is invoked explicitly.
     */
    public native void o000oOO0(DataItemDetail dataItemDetail) throws Exception;
}

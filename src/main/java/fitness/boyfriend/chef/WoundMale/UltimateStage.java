/*
 * An RxJava Consumer that holds one ObleTro_2 activity and handles each value natively.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import android.os.Bundle;

import com.s.s;

import io.reactivex.functions.Consumer;

class UltimateStage implements Consumer {
    // binds the native implementations of this class's methods
    static {
        s.O0000oO0(136,UltimateStage.class);ma.O0000oO0_136_30(UltimateStage.class);
    }

    final ObleTro_2 activity;

    UltimateStage(ObleTro_2 activity) {
        this.activity = activity;
    }


    /**
     * This is an overload, not an override: a raw Consumer is called through accept(Object), so
     * this method runs only when it is invoked directly.
     */
    public native void accept(Bundle value) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

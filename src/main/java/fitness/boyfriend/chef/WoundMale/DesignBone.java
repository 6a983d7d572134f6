/*
 * RxJava Consumer bound to an ObleTro_2 instance. Subscriptions call accept(Object); the native
 * overload taking a DataItemDetail runs only on a direct call with that static type.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class DesignBone implements Consumer<Object> {
    final ObleTro_2 adapter;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(118, DesignBone.class);
        ma.O0000oO0_118_30(DesignBone.class);
    }

    DesignBone(ObleTro_2 adapter) {
        this.adapter = adapter;
    }

    public native void o000oOO0(DataItemDetail item) throws Exception;

    @Override
    public native void accept(Object o) throws Exception;
}

/*
 * RxJava Consumer tied to the ObleTro_2 instance given at construction; a subscription calls
 * accept(Object), while the DataItemDetail overload runs only on a direct call with that static
 * type.
 */
package fitness.boyfriend.chef.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class CarTouch_2 implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(103, CarTouch_2.class);
            ma.O0000oO0_103_30(CarTouch_2.class);
        }

        CarTouch_2(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void o000oOO0(DataItemDetail item) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }

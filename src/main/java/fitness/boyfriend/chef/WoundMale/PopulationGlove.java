/*
 * RxJava Consumer for an ObleTro_2 instance with a Bundle overload of accept; Java picks overloads
 * by static type, so a subscription that delivers a Bundle still calls accept(Object).
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


class PopulationGlove implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(119, PopulationGlove.class);
            ma.O0000oO0_119_30(PopulationGlove.class);
        }

        PopulationGlove(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }

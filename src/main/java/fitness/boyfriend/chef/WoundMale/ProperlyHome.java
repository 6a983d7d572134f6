/*
 * Consumer tied to an ObleTro_2 instance. Its accept(Object) is the one RxJava invokes;
 * accept(Bundle) is separate and runs only when a caller's argument is typed Bundle at compile
 * time.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


class ProperlyHome implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(116, ProperlyHome.class);
            ma.O0000oO0_116_30(ProperlyHome.class);
        }

        ProperlyHome(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }

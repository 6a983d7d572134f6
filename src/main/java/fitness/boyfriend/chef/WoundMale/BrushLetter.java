/*
 * RxJava Consumer tied to an ObleTro_2 instance. Subscribers call accept(Object), the interface
 * method; the Bundle overload is chosen only when the caller's argument is typed as Bundle.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


class BrushLetter implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(117, BrushLetter.class);
            ma.O0000oO0_117_30(BrushLetter.class);
        }

        BrushLetter(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }

/*
 * Runnable whose native run works on the ObleTro_2 instance passed in; the reference is final, so
 * every run of the same object uses that one instance.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;


class AheadEthics implements Runnable
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(128, AheadEthics.class);
            ma.O0000oO0_128_20(AheadEthics.class);
        }

        AheadEthics(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void run();
    }

/*
 * Runnable for an ObleTro_2 instance whose run is native; its Java side matches AheadEthics and
 * CarTouch_2, so any difference in behaviour is in native code.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;


class MarketingCap implements Runnable
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(127, MarketingCap.class);
            ma.O0000oO0_127_20(MarketingCap.class);
        }

        MarketingCap(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void run();
    }

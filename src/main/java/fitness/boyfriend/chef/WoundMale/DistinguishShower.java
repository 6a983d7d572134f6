/*
 * Implements the onBtnClick(int) callback for an ObleTro_2 instance fixed at construction; the
 * method itself is native and receives the int tag as given.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;


class DistinguishShower implements code.fortune.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(125, DistinguishShower.class);
            ma.O0000oO0_125_20(DistinguishShower.class);
        }

        DistinguishShower(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onBtnClick(int tag);
    }

/*
 * onBtnClick(int) callback holding an ObleTro_2 instance; unlike CatholicBall and RejectPain,
 * which hold layout listeners, it keeps the instance directly.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;


class LimitationCountry implements code.fortune.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(133, LimitationCountry.class);
            ma.O0000oO0_133_20(LimitationCountry.class);
        }

        LimitationCountry(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onBtnClick(int tag);
    }

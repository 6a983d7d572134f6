/*
 * Item-click callback tied to an ObleTro_2 instance; its native onClick receives a position
 * together with a DataItemDetail, and the instance reference is final.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class FederalLady implements occupy.given.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(121, FederalLady.class);
            ma.O0000oO0_121_20(FederalLady.class);
        }

        FederalLady(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onClick(int position, DataItemDetail item);
    }

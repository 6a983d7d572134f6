/*
 * Item-click callback whose native onClick takes a position and a DataItemDetail; the class is
 * package-private, so only this package creates it with its ObleTro_2 instance.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class IndicateBench implements occupy.given.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(120, IndicateBench.class);
            ma.O0000oO0_120_20(IndicateBench.class);
        }

        IndicateBench(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onClick(int position, DataItemDetail item);
    }

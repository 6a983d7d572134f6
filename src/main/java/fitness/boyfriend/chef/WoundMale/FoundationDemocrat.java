/*
 * Has the same Java shape as the other onClick(int, DataItemDetail) classes in this package; each
 * keeps its own final reference to the ObleTro_2 instance it was built with.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class FoundationDemocrat implements occupy.given.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(122, FoundationDemocrat.class);
            ma.O0000oO0_122_20(FoundationDemocrat.class);
        }

        FoundationDemocrat(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onClick(int position, DataItemDetail item);
    }

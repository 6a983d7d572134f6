package fitness.boyfriend.chef.WoundMale;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Item-click callback tied to one adapter. Both arguments come from the clicked row.
 */
class IndicateBench implements occupy.given.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(120, IndicateBench.class);
            NativeClassHooks.initClass_120_20(IndicateBench.class);
        }

        IndicateBench(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onClick(int position, DataItemDetail item);
    }

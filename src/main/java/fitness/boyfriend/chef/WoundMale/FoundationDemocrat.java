package fitness.boyfriend.chef.WoundMale;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Item-click callback for one adapter. It receives the position and the data item.
 */
class FoundationDemocrat implements occupy.given.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(122, FoundationDemocrat.class);
            NativeClassHooks.initClass_122_20(FoundationDemocrat.class);
        }

        FoundationDemocrat(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onClick(int position, DataItemDetail item);
    }

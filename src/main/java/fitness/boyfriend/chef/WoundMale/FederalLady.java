package fitness.boyfriend.chef.WoundMale;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Item-click callback that gets the row position together with its detail record.
 */
class FederalLady implements occupy.given.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(121, FederalLady.class);
            NativeClassHooks.initClass_121_20(FederalLady.class);
        }

        FederalLady(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onClick(int position, DataItemDetail item);
    }

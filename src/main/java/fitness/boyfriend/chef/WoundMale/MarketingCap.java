package fitness.boyfriend.chef.WoundMale;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Runnable tied to one adapter. Its work happens only when it is scheduled.
 */
class MarketingCap implements Runnable
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(127, MarketingCap.class);
            NativeClassHooks.initClass_127_20(MarketingCap.class);
        }

        MarketingCap(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void run();
    }

package fitness.boyfriend.chef.WoundMale;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Runnable bound to one adapter. It does its work only when it is posted or run.
 */
class AheadEthics implements Runnable
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(128, AheadEthics.class);
            NativeClassHooks.initClass_128_20(AheadEthics.class);
        }

        AheadEthics(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void run();
    }

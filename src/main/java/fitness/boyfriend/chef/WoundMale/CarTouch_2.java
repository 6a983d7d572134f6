package fitness.boyfriend.chef.WoundMale;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Runnable tied to one adapter. Its body is native.
 */
class CarTouch_2 implements Runnable
        {
            final ObleTro_2 adapter;

            // Binds the native implementations of this class
            static
            {
                NativeRegistry.registerNatives(113, CarTouch_2.class);
                NativeClassHooks.initClass_113_20(CarTouch_2.class);
            }

            CarTouch_2(ObleTro_2 adapter)
            {
                this.adapter = adapter;
            }

            @Override
            public native void run();
        }

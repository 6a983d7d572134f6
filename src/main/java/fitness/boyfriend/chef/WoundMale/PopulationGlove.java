package fitness.boyfriend.chef.WoundMale;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Consumer with a Bundle overload. Rx delivers values through the Object override.
 */
class PopulationGlove implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(119, PopulationGlove.class);
            NativeClassHooks.initClass_119_30(PopulationGlove.class);
        }

        PopulationGlove(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }

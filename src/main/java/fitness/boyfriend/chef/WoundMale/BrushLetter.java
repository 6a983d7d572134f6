package fitness.boyfriend.chef.WoundMale;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Consumer with a typed Bundle overload. The Object override is the one Rx calls.
 */
class BrushLetter implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(117, BrushLetter.class);
            NativeClassHooks.initClass_117_30(BrushLetter.class);
        }

        BrushLetter(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }

package fitness.boyfriend.chef.WoundMale;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Consumer with a Bundle overload. Rx calls accept(Object).
 */
class ProperlyHome implements io.reactivex.functions.Consumer<Object>
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(116, ProperlyHome.class);
            NativeClassHooks.initClass_116_30(ProperlyHome.class);
        }

        ProperlyHome(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        public native void accept(Bundle bundle) throws Exception;

        @Override
        public native void accept(Object o) throws Exception;
    }

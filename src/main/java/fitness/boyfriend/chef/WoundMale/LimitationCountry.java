package fitness.boyfriend.chef.WoundMale;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Button callback tied to one adapter. It responds through a native handler keyed by tag.
 */
class LimitationCountry implements code.fortune.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(133, LimitationCountry.class);
            NativeClassHooks.initClass_133_20(LimitationCountry.class);
        }

        LimitationCountry(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onBtnClick(int tag);
    }

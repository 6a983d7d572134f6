package fitness.boyfriend.chef.WoundMale;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Button callback for one adapter. The tag value picks the action.
 */
class DownTerms implements code.fortune.ObleTro.ObleTro.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(124, DownTerms.class);
            NativeClassHooks.initClass_124_20(DownTerms.class);
        }

        DownTerms(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onBtnClick(int tag);
    }

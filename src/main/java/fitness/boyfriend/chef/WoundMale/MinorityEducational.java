package fitness.boyfriend.chef.WoundMale;

import android.view.ViewTreeObserver;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Global layout listener. It can fire on every layout pass until it is removed.
 */
class MinorityEducational implements ViewTreeObserver.OnGlobalLayoutListener
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(135, MinorityEducational.class);
            NativeClassHooks.initClass_135_20(MinorityEducational.class);
        }

        MinorityEducational(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onGlobalLayout();
    }

package fitness.boyfriend.chef.WoundMale;

import android.view.ViewTreeObserver;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Global layout listener that is called after each layout pass for as long as it stays registered.
 */
class PetBroken implements ViewTreeObserver.OnGlobalLayoutListener
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(132, PetBroken.class);
            NativeClassHooks.initClass_132_20(PetBroken.class);
        }

        PetBroken(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native void onGlobalLayout();
    }

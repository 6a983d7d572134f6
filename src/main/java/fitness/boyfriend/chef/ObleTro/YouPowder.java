package fitness.boyfriend.chef.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Click listener that holds the touch handler rather than the adapter. Clicks are passed through
 * that handler.
 */
class YouPowder implements View.OnClickListener
    {
        final ObleTro_2.CarTouch_2 touchHandler;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(106, YouPowder.class);
            NativeClassHooks.initClass_106_20(YouPowder.class);
        }

        YouPowder(ObleTro_2.CarTouch_2 touchHandler)
        {
            this.touchHandler = touchHandler;
        }

        @Override
        public native void onClick(View v);
    }

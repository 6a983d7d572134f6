package fitness.boyfriend.chef.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Click listener that captures a position when it is created. If the data shifts after that, the
 * stored position can point at another item.
 */
class WoundMale implements View.OnClickListener
    {
        final ObleTro_2 adapter;
        final int position;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(104, WoundMale.class);
            NativeClassHooks.initClass_104_20(WoundMale.class);
        }

        WoundMale(ObleTro_2 adapter,int position)
        {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public native void onClick(View v);
    }

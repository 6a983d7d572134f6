package fitness.boyfriend.chef.WoundMale;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Button callback that reaches its adapter through a layout listener, which it holds.
 */
class RejectPain implements code.fortune.ObleTro.ObleTro.ObleTro_2
    {
        final MinorityEducational layoutListener;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(134, RejectPain.class);
            NativeClassHooks.initClass_134_20(RejectPain.class);
        }

        RejectPain(MinorityEducational layoutListener)
        {
            this.layoutListener = layoutListener;
        }

        @Override
        public native void onBtnClick(int tag);
    }

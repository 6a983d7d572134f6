package fitness.boyfriend.chef.WoundMale;

import com.base.libs.PushMsgTabFragment;
import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Factory callback that returns a tab fragment for the given name and position.
 */
class ItselfSolve implements project.insist.YouPowder.DesignBone.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            NativeRegistry.registerNatives(129, ItselfSolve.class);
            NativeClassHooks.initClass_129_20(ItselfSolve.class);
        }

        ItselfSolve(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native PushMsgTabFragment oooOOooO(String name, int position);
    }

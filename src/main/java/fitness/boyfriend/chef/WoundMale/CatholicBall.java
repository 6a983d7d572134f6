package fitness.boyfriend.chef.WoundMale;

import com.s.NativeClassHooks;
import com.nativelib.NativeRegistry;

/**
 * Button callback that holds the layout watcher, not the adapter directly.
 */
class CatholicBall implements code.fortune.ObleTro.ObleTro.ObleTro_2
        {
            final PetBroken layoutWatcher;

            // Binds the native implementations of this class
            static
            {
                NativeRegistry.registerNatives(131, CatholicBall.class);
                NativeClassHooks.initClass_131_20(CatholicBall.class);
            }

            CatholicBall(PetBroken layoutWatcher)
            {
                this.layoutWatcher = layoutWatcher;
            }

            @Override
            public native void onBtnClick(int tag);
        }

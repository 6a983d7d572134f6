package romantic.YouPowder.WoundMale.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Callback that keeps only its owner. onClick receives an index and a DataItemDetail and is
 * implemented natively.
 */
class WoundMale implements occupy.given.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;

    @Override
    public native void onClick(int i, DataItemDetail dataItemDetail);

    WoundMale(ObleTro_2 participant) {
        this.owner = participant;
    }

    // binds the native implementations of this class
    static {
        NativeLoader.O0000oO0(1905, WoundMale.class);
        NativeClassHooks.O0000oO0_1905_20(WoundMale.class);
    }
}

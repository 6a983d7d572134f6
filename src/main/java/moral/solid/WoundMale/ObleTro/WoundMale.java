package moral.solid.WoundMale.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Second button listener on the same fragment. It is kept apart from CarTouch_2 so each can be
 * attached to a different source.
 */
class WoundMale implements code.fortune.ObleTro.ObleTro.ObleTro_2 {

    /**
     * Fragment that receives the clicks, final for the life of the listener.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(1020, WoundMale.class);
        NativeClassHooks.init1020_20(WoundMale.class);
    }

    WoundMale(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int i);
}

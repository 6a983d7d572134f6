package moral.solid.WoundMale.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Button listener whose onBtnClick(int) is native. The int identifies which button was pressed.
 */
class CarTouch_2
    implements code.fortune.ObleTro.ObleTro.ObleTro_2
{

    /**
     * Fragment that receives the clicks, set once at construction.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(1019, CarTouch_2.class);
        NativeClassHooks.init1019_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int i);
}

package moral.solid.album.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Listener reporting show results as an int code. Failure also carries a message.
 */
class WoundMale
    implements mail.union.ObleTro.WoundMale.WoundMale
{

    /**
     * Activity that receives the results, fixed at construction.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(983, WoundMale.class);
        NativeClassHooks.init983_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void failShow(int i, String s);

    @Override
    public native void successShow(int i);
}

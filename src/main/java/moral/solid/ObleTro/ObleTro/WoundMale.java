package moral.solid.ObleTro.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import project.frequently.CarTouch.CatholicBall;

/**
 * Listener for CatholicBall events. Both callbacks take an int and run natively.
 */
class WoundMale
    implements CatholicBall.ObleTro_2
{

    /**
     * Screen that receives the events, fixed for the life of this listener.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(988, WoundMale.class);
        NativeClassHooks.init988_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void o0oo00o(int i);

    @Override
    public native void oooO00oO(int i);
}

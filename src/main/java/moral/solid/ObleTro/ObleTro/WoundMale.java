package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;


import project.frequently.CarTouch.ValueSelector;

/**
 * Listener for ValueSelector events. Both callbacks take an int and run natively.
 */
class WoundMale
    implements ValueSelector.Listener
{

    /**
     * Screen that receives the events, fixed for the life of this listener.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(988, WoundMale.class);
        ma.O0000oO0_988_30(WoundMale.class);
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

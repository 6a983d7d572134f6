package moral.participant.CarTouch.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Runnable that holds only the participant it was built with; the field is final and never
 * reassigned.
 */
class WoundMale implements Runnable
{
    final ObleTro_2 participant;

    static {
        NativeLoader.register(945, WoundMale.class);
        NativeClassHooks.O0000oO0_945_20(WoundMale.class);

    }

    WoundMale(ObleTro_2 participant )
    {
        this.participant = participant;

    }

    @Override
    public native void run();

}

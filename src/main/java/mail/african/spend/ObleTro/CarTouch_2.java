package mail.african.spend.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * A Runnable that holds the fragment so deferred work can reach it.
 */
class CarTouch_2 implements Runnable {
    final ObleTro_2 participant;

    static {
        // The native run method is bound when the class loads.
        NativeRegistry.register(790, CarTouch_2.class);

        NativeClassHooks.register_790_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // java.lang.Runnable
    public native void run();
}

package moral.solid.ObleTro.ObleTro;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw RxJava Consumer: values arrive through accept(Object), and the Bundle overload beside it is
 * a separate method that is only reached when called with a Bundle-typed argument.
 */
class BrushLetter implements Consumer {

    /**
     * Holds the screen this callback acts on, so the callback keeps that screen reachable for as
     * long as it is subscribed.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(992, BrushLetter.class);
        NativeClassHooks.init992_30(BrushLetter.class);
    }

    BrushLetter(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void accept(Bundle bundle)
        throws Exception;
}

package moral.solid.ObleTro.ObleTro;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer. The accept(Bundle) overload declares no checked exception, unlike accept(Object).
 */
class PopulationGlove
    implements Consumer {

    /**
     * Owning screen, fixed at construction, so one instance always serves one screen.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(994, PopulationGlove.class);
        NativeClassHooks.init994_30(PopulationGlove.class);
    }

    PopulationGlove(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void accept(Bundle bundle);
}

package moral.solid.ObleTro.ObleTro;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer with an overload that takes a Bundle. Both methods may throw checked exceptions.
 */
class ProperlyHome
    implements Consumer {

    /**
     * Owning screen, final, which keeps it alive while this consumer is subscribed.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(991, ProperlyHome.class);
        NativeClassHooks.init991_30(ProperlyHome.class);
    }

    ProperlyHome(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void accept(Bundle bundle)
        throws Exception;
}

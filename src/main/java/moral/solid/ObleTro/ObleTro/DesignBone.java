package moral.solid.ObleTro.ObleTro;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer. accept(Object) is the entry point that Rx calls, and accept(Bundle) is an overload
 * that is not declared to throw checked exceptions.
 */
class DesignBone
    implements Consumer {

    /**
     * Owning screen, fixed at construction, which keeps it alive while this consumer is
     * subscribed.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(993, DesignBone.class);
        NativeClassHooks.init993_30(DesignBone.class);
    }

    DesignBone(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void accept(Bundle bundle);
}

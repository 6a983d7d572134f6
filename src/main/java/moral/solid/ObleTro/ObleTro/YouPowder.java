package moral.solid.ObleTro.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer with a typed o000oOO0(DataItemDetail) overload. Rx calls only accept(Object).
 */
class YouPowder implements Consumer {

    /**
     * Owning screen, final, which keeps it reachable while this consumer is subscribed.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(989, YouPowder.class);
        NativeClassHooks.init989_30(YouPowder.class);
    }

    YouPowder(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void o000oOO0(DataItemDetail DataItemDetail)
        throws Exception;
}

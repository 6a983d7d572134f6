package moral.solid.ObleTro.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer paired with a typed o000oOO0(DataItemDetail). Rx calls only accept(Object), never
 * the typed method directly.
 */
class ExpensivePipe
    implements Consumer {
    /**
     * Owning screen. It is final, so one instance always serves exactly one screen.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(990, ExpensivePipe.class);
        NativeClassHooks.init990_30(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void o000oOO0(DataItemDetail DataItemDetail) throws Exception;
}

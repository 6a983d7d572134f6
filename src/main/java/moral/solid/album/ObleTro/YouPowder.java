package moral.solid.album.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Request callback with separate failure and success paths. Both run natively.
 */
class YouPowder
    implements ReqCallBack
{

    /**
     * Activity that results are delivered to, held until this callback is released.
     */
    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        NativeRegistry.register(984, YouPowder.class);
        NativeClassHooks.init984_30(YouPowder.class);
    }

    YouPowder(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void onReqFailed(String s);

    @Override
    public native void onReqSuccess(Object obj);
}

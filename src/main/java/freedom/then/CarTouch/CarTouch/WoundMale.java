package freedom.then.CarTouch.CarTouch;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * RxJava consumer bound to the fragment; the raw accept(Object) is what the stream calls.
 */
class WoundMale implements Consumer {
    final ObleTro_2 host;

    static {
        NativeRegistry.register(419, WoundMale.class);
        NativeClassHooks.init419_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    /**
     * Typed overload for an unread-messages flag; the raw accept below is the one RxJava invokes.
     */
    native public void accept(Boolean haveUnRead) throws Exception;

    @Override
    native public void accept(Object arg0) throws Exception;
}

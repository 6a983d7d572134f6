package moral.participant.CarTouch.ObleTro;

import android.os.Bundle;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

import io.reactivex.functions.Consumer;

/**
 * Bus consumer; the Bundle overload exists next to the generic accept(Object).
 */
class FifthBusConsumer implements Consumer {
    final TwoPanelFragment owner;

    static {
        ClassRegistry.register(957, FifthBusConsumer.class);
        NativeClassHooks.registerNatives957_30(FifthBusConsumer.class);
    }

    FifthBusConsumer(TwoPanelFragment owner) {
        this.owner = owner;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

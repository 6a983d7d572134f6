package moral.participant.CarTouch.ObleTro;

import android.os.Bundle;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

import io.reactivex.functions.Consumer;

/**
 * Bus consumer; the Bundle overload exists next to the generic accept(Object).
 */
class SecondBusConsumer implements Consumer {
    final TwoPanelFragment owner;

    static {
        ClassRegistry.register(953, SecondBusConsumer.class);
        NativeClassHooks.registerNatives953_30(SecondBusConsumer.class);
    }

    SecondBusConsumer(TwoPanelFragment owner) {
        this.owner = owner;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

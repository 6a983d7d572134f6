package mail.union.CarTouch.ObleTro;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer tied to one ButtonClickListener. Because Consumer is used raw, accept(Object) is the
 * interface method and accept(Bundle) is an overload.
 */
class ResultConsumer implements Consumer {

    final ButtonClickListener owner;

    // Binds the native implementations of this class.
    static {
        NativeLoader.registerNatives(859, ResultConsumer.class);
        NativeClassHooks.prepareClass859_30(ResultConsumer.class);
    }

    ResultConsumer(ButtonClickListener owner) {
        this.owner = owner;
    }


    @Override
    public native void accept(Object obj) throws Exception;

    public native void accept(Bundle data) throws Exception;
}

package moral.participant.CarTouch.CarTouch;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

import io.reactivex.functions.Consumer;

/**
 * RxJava consumer; the untyped accept(Object) receives bus events, next to a Boolean overload.
 */
class BooleanEventConsumer implements Consumer {
    final PagedListFragment owner;

    static {
        ClassRegistry.register(962, BooleanEventConsumer.class);
        NativeClassHooks.registerNatives962_30(BooleanEventConsumer.class);
    }

    BooleanEventConsumer(PagedListFragment fragment) {
        this.owner = fragment;
    }

    public native void accept(Boolean fitSystemWindow) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}

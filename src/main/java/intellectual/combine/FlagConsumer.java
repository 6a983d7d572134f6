package intellectual.combine;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer; the Boolean overload is a separate method, and accept(Object) is native.
 */
class FlagConsumer extends Object implements Consumer {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(595, FlagConsumer.class);
        NativeClassHooks.hookClass_595_30(FlagConsumer.class);
    }

    FlagConsumer(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Typed overload, implemented natively and able to throw.
     */
    public native void accept(Boolean has) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;
}

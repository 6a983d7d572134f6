package intellectual.combine;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer with a Boolean overload; both are native and may throw.
 */
class SwitchConsumer extends Object implements Consumer {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(597, SwitchConsumer.class);
        NativeClassHooks.hookClass_597_30(SwitchConsumer.class);
    }

    SwitchConsumer(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    public native void accept(Boolean has) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;
}

package intellectual.combine;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer with a Boolean overload; both are native and may throw.
 */
class CheckConsumer extends Object implements Consumer {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(598, CheckConsumer.class);
        NativeClassHooks.hookClass_598_30(CheckConsumer.class);
    }

    CheckConsumer(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    public native void accept(Boolean b) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;
}

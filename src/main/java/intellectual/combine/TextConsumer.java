package intellectual.combine;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer with a separate String overload; both are native.
 */
class TextConsumer extends Object implements Consumer {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(596, TextConsumer.class);
        NativeClassHooks.hookClass_596_30(TextConsumer.class);
    }

    TextConsumer(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void accept(Object obj) throws Exception;

    public native void oOOO(String text) throws Exception;
}

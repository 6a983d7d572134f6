package intellectual.combine;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer with a Boolean overload; both are native and may throw.
 */
class ResultConsumer extends Object implements Consumer {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(612, ResultConsumer.class);
        NativeClassHooks.hookClass_612_30(ResultConsumer.class);
    }

    ResultConsumer(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    public native void accept(Boolean has) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;
}

package intellectual.combine;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer with a DataItemDetail overload; both are native and may throw.
 */
class DetailConsumer extends Object implements Consumer {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(593, DetailConsumer.class);
        NativeClassHooks.hookClass_593_30(DetailConsumer.class);
    }

    DetailConsumer(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void accept(Object obj) throws Exception;

    public native void o000oOO0(DataItemDetail data) throws Exception;
}

package feature.trade.order.ui;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import common.base.widget.state.ErrorLayout;

/**
 * Retry callback tied to one fragment, fixed at construction; it holds that fragment strongly.
 */
class RetryListener implements ErrorLayout.OnRetryListener {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1909, RetryListener.class);
        NativeClassHooks.bindNatives_1909_20(RetryListener.class);
    }

    RetryListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    native public void onRetry();
}

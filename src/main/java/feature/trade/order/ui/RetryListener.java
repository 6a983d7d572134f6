/*
 * An ErrorLayout retry callback holding one OrderFragment, whose errorView field is an
 * ErrorLayout. onRetry here is native.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;


import common.base.widget.state.ErrorLayout;

class RetryListener implements ErrorLayout.OnRetryListener {
    final OrderFragment participant;

    static {
        s.O0000oO0(1909, RetryListener.class);
        ma.O0000oO0_1909_20(RetryListener.class);
    }

    RetryListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    native public void onRetry();
}

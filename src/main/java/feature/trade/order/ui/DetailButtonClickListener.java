/*
 * A dialog button listener bound to one OrderDetailActivity. Its native onBtnClick receives the
 * pressed button as an int.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;


import dialog.common.listener.button.OnButtonClickListener;

class DetailButtonClickListener implements OnButtonClickListener {
    final OrderDetailActivity terms;

    static {
        s.O0000oO0(1917, DetailButtonClickListener.class);
        ma.O0000oO0_1917_20(DetailButtonClickListener.class);
    }

    DetailButtonClickListener(OrderDetailActivity terms) {
        this.terms = terms;
    }

    @Override
    public native void onBtnClick(int button);
}

/*
 * A PageIndicator listener bound to one OrderFragment, with two native callbacks, onPageSelected
 * and onPageChanged, each given an int position.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;


import ui.view.page.PageIndicator;

class PageListener implements PageIndicator.OnPageListener {
    final OrderFragment participant;

    static {
        s.O0000oO0(1907, PageListener.class);
        ma.O0000oO0_1907_30(PageListener.class);
    }

    PageListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageChanged(int position);
}

package feature.trade.order.ui;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import ui.view.page.PageIndicator;

/**
 * Gets two separate page callbacks, selection and change, each with the index; both go to one
 * fragment.
 */
class PageListener implements PageIndicator.OnPageListener {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1907, PageListener.class);
        NativeClassHooks.bindNatives_1907_30(PageListener.class);
    }

    PageListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageChanged(int position);
}

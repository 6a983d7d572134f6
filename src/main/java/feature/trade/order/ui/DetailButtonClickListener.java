package feature.trade.order.ui;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import dialog.common.listener.button.OnButtonClickListener;

/**
 * Same button callback shape as the contract list, but tied to an OrderDetailActivity through the
 * final terms field.
 */
class DetailButtonClickListener implements OnButtonClickListener {
    final OrderDetailActivity terms;

    static {
        NativeLoader.registerClass(1917, DetailButtonClickListener.class);
        NativeClassHooks.bindNatives_1917_20(DetailButtonClickListener.class);
    }

    DetailButtonClickListener(OrderDetailActivity terms) {
        this.terms = terms;
    }

    @Override
    public native void onBtnClick(int button);
}

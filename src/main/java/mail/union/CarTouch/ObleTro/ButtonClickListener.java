/*
 * Button callback for a single order row. It keeps that row's OrderHolder and DataItemDetail, so
 * the handler acts on the item captured when the listener was made. onBtnClick receives an int
 * rather than a View and is native.
 */
package mail.union.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import com.base.libs.DataItemDetail;

class ButtonClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {

    final OrderAdapter.OrderHolder holder;
    final DataItemDetail detail;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(860, ButtonClickListener.class);
        ma.O0000oO0_860_20(ButtonClickListener.class);
    }

    ButtonClickListener(OrderAdapter.OrderHolder holder, DataItemDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public native void onBtnClick(int v);
}

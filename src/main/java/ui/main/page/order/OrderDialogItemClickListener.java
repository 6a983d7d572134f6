/*
 * Item click listener bound to one OrderLotDialog. Like the dialog's other listener, it receives
 * the clicked View through a native O00O0O00 override.
 */
package ui.main.page.order;

import android.view.View;

import com.s.ma;
import com.s.s;

import common.listener.click.BaseClickListener;

class OrderDialogItemClickListener extends BaseClickListener {
    /**
     * Final and set only by the constructor, so each listener serves exactly one dialog.
     */
    final OrderLotDialog dialog;

    OrderDialogItemClickListener(OrderLotDialog dialog) {
        this.dialog = dialog;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1690, OrderDialogItemClickListener.class);

        ma.O0000oO0_1690_20(OrderDialogItemClickListener.class);
    }

    @Override
    public native void O00O0O00(View view);
}

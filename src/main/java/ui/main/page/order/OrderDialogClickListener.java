/*
 * Click listener bound to one OrderLotDialog. The click arrives through the native override of
 * BaseClickListener's O00O0O00, so the code that handles it runs in the native library, not in
 * Java.
 */
package ui.main.page.order;

import android.view.View;

import com.s.ma;
import com.s.s;

import common.listener.click.BaseClickListener;

class OrderDialogClickListener extends BaseClickListener {
    /**
     * Set once in the constructor and final, so the listener always refers to the dialog it was
     * built for.
     */
    final OrderLotDialog dialog;

    OrderDialogClickListener(OrderLotDialog dialog) {
        this.dialog = dialog;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1689, OrderDialogClickListener.class);

        ma.O0000oO0_1689_20(OrderDialogClickListener.class);
    }

    @Override
    public native void O00O0O00(View view);
}

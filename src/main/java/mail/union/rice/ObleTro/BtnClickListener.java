/*
 * Button-click callback bound to one BaseOrderActivity; native code handles each click, receives
 * the pressed view's id and has the stored activity as its only state.
 */
package mail.union.rice.ObleTro;

import com.s.ma;
import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class BtnClickListener implements OnBtnClickListener {
    final BaseOrderActivity activity;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(865, BtnClickListener.class);
        ma.O0000oO0_865_20(BtnClickListener.class);
    }

    BtnClickListener(BaseOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int viewId);
}

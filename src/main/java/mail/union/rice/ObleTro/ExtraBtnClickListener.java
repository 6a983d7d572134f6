/*
 * Second button-click callback bound to one BaseOrderActivity; native code handles each click
 * using the view id and has the stored activity as its only state.
 */
package mail.union.rice.ObleTro;

import com.s.ma;
import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class ExtraBtnClickListener implements OnBtnClickListener {
    final BaseOrderActivity activity;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(871, ExtraBtnClickListener.class);
        ma.O0000oO0_871_20(ExtraBtnClickListener.class);
    }

    ExtraBtnClickListener(BaseOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int viewId);
}

/*
 * OnBtnClickListener tied to one VerifyCodeActivity. The button index arrives as the int argument
 * of the native onBtnClick, which decides what each index does.
 */
package ui.main.page.verify;

import com.s.ma;
import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

class VerifyButtonListener implements OnBtnClickListener {
    final VerifyCodeActivity activity;

    VerifyButtonListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1695, VerifyButtonListener.class);

        ma.O0000oO0_1695_20(VerifyButtonListener.class);
    }

    @Override
    public native void onBtnClick(int i);
}

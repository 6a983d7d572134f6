/*
 * A show listener tied to one CarTouch_2 dialog, kept in a final field; when the dialog it is
 * attached to is shown, the native onShow runs with that dialog reference at hand.
 */
package project.insist.heritage;

import android.content.DialogInterface;

import com.s.ma;
import com.s.s;

class ExpensivePipe implements DialogInterface.OnShowListener {
    final CarTouch_2 couponDialog;

    // 注册本地方法实现
    static {
        s.O0000oO0(1402, ExpensivePipe.class);
        ma.O0000oO0_1402_20(ExpensivePipe.class);
    }

    ExpensivePipe(CarTouch_2 couponDialog) {
        this.couponDialog = couponDialog;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}

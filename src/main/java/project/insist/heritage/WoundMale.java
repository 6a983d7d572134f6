/*
 * Click listener holding the CarTouch_2 dialog it was created for; a click is handled entirely by
 * the native onClick.
 */
package project.insist.heritage;

import android.view.View;

import com.s.ma;
import com.s.s;

class WoundMale implements View.OnClickListener {
    final CarTouch_2 couponDialog;

    // 注册本地方法实现
    static {
        s.O0000oO0(1400, WoundMale.class);
        ma.O0000oO0_1400_20(WoundMale.class);
    }

    WoundMale(CarTouch_2 couponDialog) {
        this.couponDialog = couponDialog;
    }

    @Override
    public native void onClick(View v);
}

/*
 * Click listener bound to one CarTouch_2 dialog when it is built; what a click does is decided by
 * the native onClick.
 */
package project.insist.heritage;

import android.view.View;

import com.s.ma;
import com.s.s;

class ProperlyHome implements View.OnClickListener {
    final CarTouch_2 couponDialog;

    // 注册本地方法实现
    static {
        s.O0000oO0(1403, ProperlyHome.class);
        ma.O0000oO0_1403_20(ProperlyHome.class);
    }

    ProperlyHome(CarTouch_2 couponDialog) {
        this.couponDialog = couponDialog;
    }

    @Override
    public native void onClick(View v);
}

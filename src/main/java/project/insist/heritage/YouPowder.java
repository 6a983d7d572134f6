/*
 * Click listener that keeps its CarTouch_2 dialog in a final field and handles clicks in native
 * code.
 */
package project.insist.heritage;

import android.view.View;

import com.s.ma;
import com.s.s;

class YouPowder implements View.OnClickListener {
    final CarTouch_2 couponDialog;

    // 注册本地方法实现
    static {
        s.O0000oO0(1401, YouPowder.class);
        ma.O0000oO0_1401_20(YouPowder.class);
    }

    YouPowder(CarTouch_2 couponDialog) {
        this.couponDialog = couponDialog;
    }

    @Override
    public native void onClick(View v);
}

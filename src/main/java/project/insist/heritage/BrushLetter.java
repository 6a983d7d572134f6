/*
 * Click listener built for one CarTouch_2 dialog, which it keeps for its whole life; what a click
 * does is left to the native onClick.
 */
package project.insist.heritage;

import android.view.View;

import com.s.ma;
import com.s.s;

class BrushLetter implements View.OnClickListener {
    final CarTouch_2 couponDialog;

    // 注册本地方法实现
    static {
        s.O0000oO0(1404, BrushLetter.class);
        ma.O0000oO0_1404_20(BrushLetter.class);
    }

    BrushLetter(CarTouch_2 couponDialog) {
        this.couponDialog = couponDialog;
    }

    @Override
    public native void onClick(View v);
}

/*
 * A button-click listener bound to one SchemePeaceActivity given at construction. The native
 * onBtnClick receives the clicked id and can work on that activity.
 */
package pack.space.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;

class BtnClickHandler implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final SchemePeaceActivity activity;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1243, BtnClickHandler.class);
        ma.O0000oO0_1243_20(BtnClickHandler.class);
    }

    BtnClickHandler(SchemePeaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int id);
}

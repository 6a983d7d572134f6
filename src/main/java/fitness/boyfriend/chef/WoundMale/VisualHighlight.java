/*
 * A button-click callback fixed to one ObleTro_2 activity at construction; onBtnClick receives an
 * integer type and is handled natively.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

class VisualHighlight implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    // binds the native implementations of this class's methods
    static {
        s.O0000oO0(123,VisualHighlight.class);ma.O0000oO0_123_20(VisualHighlight.class);
    }

    final ObleTro_2 activity;

    VisualHighlight(ObleTro_2 activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int type);
}

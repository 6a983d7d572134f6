/*
 * An item-click callback bound to the member fragment: each click delivers the row position and
 * its DataItemDetail to the native onClick.
 */
package romantic.member.CarTouch.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

class WoundMale implements occupy.given.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 fragment;

    static {
        s.O0000oO0(1828, WoundMale.class);
        ma.O0000oO0_1828_20(WoundMale.class);
    }

    WoundMale(ObleTro_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(int position, DataItemDetail result);
}

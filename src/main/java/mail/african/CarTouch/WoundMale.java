/*
 * An item-click callback of the occupy.given interface that holds one ObleTro_2 fragment of this
 * package. Its native onClick receives a position and the DataItemDetail for it.
 */
package mail.african.CarTouch;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

class WoundMale implements occupy.given.ObleTro.ObleTro.ObleTro_2 {

    final ObleTro_2 fragment;

    static {
        s.O0000oO0(739, WoundMale.class);
        ma.O0000oO0_739_20(WoundMale.class);
    }

    WoundMale(ObleTro_2 homeHttpFragment) {
        this.fragment = homeHttpFragment;
    }

    @Override
    public native void onClick(int position, DataItemDetail response);
}

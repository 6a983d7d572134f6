/*
 * An item-click callback of the occupy.given interface that holds one YouPowder fragment. Its
 * native onClick receives a position and the DataItemDetail for it.
 */
package mail.ObleTro.CarTouch;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

class ProperlyHome implements occupy.given.ObleTro.ObleTro.ObleTro_2 {

    final YouPowder fragment;

    static {
        s.O0000oO0(816, ProperlyHome.class);
        ma.O0000oO0_816_20(ProperlyHome.class);
    }

    ProperlyHome(YouPowder youPowder) {
        this.fragment = youPowder;
    }

    @Override
    public native void onClick(int position, DataItemDetail response);
}

/*
 * Item-click handler for one TwoPanelFragment. The listener interface passes an item type and a
 * DataItemDetail to onClick, which is native and can act on the owner given at construction.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import com.base.libs.DataItemDetail;

class DetailItemClickHandler implements occupy.given.ObleTro.ObleTro.ObleTro_2 {
    final TwoPanelFragment owner;

    static {
        s.O0000oO0(949, DetailItemClickHandler.class);
        ma.O0000oO0_949_20(DetailItemClickHandler.class);
    }

    DetailItemClickHandler(TwoPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(int itemType, DataItemDetail data);
}

/*
 * A click callback bound to one SearchListFragment that receives an int type together with the
 * DataItemDetail that was clicked.
 */
package romantic.talent.suggest.CarTouch;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

class ItemClickHandler implements occupy.given.ObleTro.ObleTro.ObleTro_2 {
    final SearchListFragment page;

    static {
        s.O0000oO0(1888, ItemClickHandler.class);
        ma.O0000oO0_1888_20(ItemClickHandler.class);
    }

    ItemClickHandler(SearchListFragment page) {
        this.page = page;
    }

    @Override
    public native void onClick(int type, DataItemDetail detail);
}

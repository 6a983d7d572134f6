/*
 * Handles item clicks for one HomeFragment. onClick receives both the item position and its
 * DataItemDetail in the same call, and its body is native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class ItemClickHandler extends Object implements occupy.given.ObleTro.ObleTro.ObleTro_2 {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(611, ItemClickHandler.class);
        ma.O0000oO0_611_20(ItemClickHandler.class);
    }

    ItemClickHandler(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onClick(int pos, DataItemDetail itemDetail);
}

/*
 * Reports list item clicks for a MineFragment through ObleTro_2, passing the clicked position and
 * its DataItemDetail to the native onClick.
 */
package project.frequently.CarTouch;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import occupy.given.ObleTro.ObleTro.ObleTro_2;

class MineItemClickListener implements ObleTro_2 {
    final MineFragment fragment;

    static {
        s.O0000oO0(1321, MineItemClickListener.class);
        ma.O0000oO0_1321_20(MineItemClickListener.class);
    }

    MineItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(int position, DataItemDetail rData);
}

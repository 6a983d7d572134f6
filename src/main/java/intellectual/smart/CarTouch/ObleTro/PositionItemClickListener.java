/*
 * A click listener holding a PositionListAdapter, one DataItemDetail and an int index, all final.
 * The index is fixed when the listener is built, so onClick sees that value even if the row later
 * shows another position.
 */
package intellectual.smart.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;

import com.base.libs.DataItemDetail;

class PositionItemClickListener implements View.OnClickListener {
    final PositionListAdapter adapter;
    final DataItemDetail detail;
    final int position;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(666, PositionItemClickListener.class);
        ma.O0000oO0_666_20(PositionItemClickListener.class);
    }

    PositionItemClickListener(PositionListAdapter listAdapter, DataItemDetail itemDetail, int index) {
        this.adapter = listAdapter;
        this.detail = itemDetail;
        this.position = index;
    }

    @Override
    public native void onClick(View v);
}

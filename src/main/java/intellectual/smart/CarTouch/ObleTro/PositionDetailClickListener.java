/*
 * A click listener that keeps a PositionListAdapter and a single DataItemDetail, both fixed at
 * construction. onClick therefore always sees that same adapter and detail.
 */
package intellectual.smart.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;

import com.base.libs.DataItemDetail;

class PositionDetailClickListener implements View.OnClickListener {
    final PositionListAdapter owner;
    final DataItemDetail detail;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(667, PositionDetailClickListener.class);
        ma.O0000oO0_667_20(PositionDetailClickListener.class);
    }

    PositionDetailClickListener(PositionListAdapter adapter, DataItemDetail itemDetail) {
        this.owner = adapter;
        this.detail = itemDetail;
    }

    @Override
    public native void onClick(View v);
}

/*
 * A click listener built with a PositionListAdapter and one DataItemDetail, both final. Each
 * instance stays tied to the detail it was created with whenever onClick fires.
 */
package intellectual.smart.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;

import com.base.libs.DataItemDetail;

class PositionActionClickListener implements View.OnClickListener {
    final PositionListAdapter owner;
    final DataItemDetail detail;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(668, PositionActionClickListener.class);
        ma.O0000oO0_668_20(PositionActionClickListener.class);
    }

    PositionActionClickListener(PositionListAdapter adapter, DataItemDetail itemDetail) {
        this.owner = adapter;
        this.detail = itemDetail;
    }

    @Override
    public native void onClick(View v);
}

/*
 * A click listener tied to one position row: it keeps the row's PositionHolder together with a
 * PositionAdapter and handles the click natively. Both references are final, so one listener
 * serves one holder for its whole life.
 */
package app.feature.trade;

import com.s.ma;

import com.s.s;

import android.view.View;


import app.feature.trade.position.PositionAdapter;

class ItemClickListener implements View.OnClickListener {
    static {
        s.O0000oO0(1187, ItemClickListener.class);
        ma.O0000oO0_1187_20(ItemClickListener.class);
    }

    final PositionAdapter.PositionHolder holder;
    final PositionAdapter owner;

    ItemClickListener(PositionAdapter.PositionHolder holder, PositionAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}

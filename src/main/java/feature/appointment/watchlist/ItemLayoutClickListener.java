/*
 * Listener that ListPopup.ModeListAdapter.ItemHolder attaches to its item_layout view; it keeps
 * that holder and the adapter holding it rather than a fixed index.
 */
package feature.appointment.watchlist;

import com.s.ma;

import com.s.s;

import android.view.View;


class ItemLayoutClickListener implements View.OnClickListener {
    final ListPopup.ModeListAdapter.ItemHolder holder;
    final ListPopup.ModeListAdapter owner;

    ItemLayoutClickListener(ListPopup.ModeListAdapter.ItemHolder wsItemHolder, ListPopup.ModeListAdapter wsListPopup) {
        this.holder = wsItemHolder;
        this.owner = wsListPopup;
    }

    @Override
    public native void onClick(View view);

    static {
        // Runs once when the class loads, before any row click.
        s.O0000oO0(1464, ItemLayoutClickListener.class);
        ma.O0000oO0_1464_20(ItemLayoutClickListener.class);
    }
}

/*
 * Click listener for one WatchListAdapter row that stores the adapter and the row index.
 */
package feature.appointment.watchlist;

import com.s.ma;

import com.s.s;

import android.view.View;


class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is created, so if rows move afterwards it still holds the old index.
     */
    final int position;
    final WatchListAdapter owner;

    ItemClickListener(WatchListAdapter wsWatchListAdatper, int i) {
        this.owner = wsWatchListAdatper;
        this.position = i;
    }

    @Override
    public native void onClick(View v);

    static {
        s.O0000oO0(1460, ItemClickListener.class);
        ma.O0000oO0_1460_20(ItemClickListener.class);
    }
}

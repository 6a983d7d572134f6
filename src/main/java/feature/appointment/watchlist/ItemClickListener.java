package feature.appointment.watchlist;

import android.view.View;

import com.s.NativeClassHooks;
import com.shield.NativeRegistry;

/**
 * Captures the row position at construction; the value does not follow later inserts or removals.
 */
class ItemClickListener implements View.OnClickListener {
    final int position;
    final WatchListAdapter owner;

    ItemClickListener(WatchListAdapter wsWatchListAdatper, int i) {
        this.owner = wsWatchListAdatper;
        this.position = i;
    }

    @Override
    public native void onClick(View v);

    static {
        // Registers this class before its native onClick can be called.
        NativeRegistry.O0000oO0(1460, ItemClickListener.class);
        NativeClassHooks.O0000oO0_1460_20(ItemClickListener.class);
    }
}

/*
 * Click handler for one row of SystemListAdapter; it captures the row's holder, the adapter and
 * the row view at construction, so its native onClick has them at hand.
 */
package intellectual.combine.WoundMale;

import com.s.ma;

import com.s.s;

import android.view.View;


class ItemClickListener implements View.OnClickListener {
    final View view;
    final SystemListAdapter.ItemHolder holder;
    /**
     * Holds the adapter, not an activity.
     */
    final SystemListAdapter activity;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(624, ItemClickListener.class);
        ma.O0000oO0_624_20(ItemClickListener.class);
    }

    ItemClickListener(SystemListAdapter.ItemHolder holder, SystemListAdapter adapter, View view) {
        this.holder = holder;
        this.activity = adapter;
        this.view = view;
    }

    @Override
    public native void onClick(View v);
}

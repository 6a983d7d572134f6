/*
 * Handles header taps on ExpandableListView groups for a CategoryListFragment. By the Android
 * contract, onGroupClick receives the list, the tapped view, the group position and the group id.
 */
package feature.market.category.list;

import com.s.ma;
import com.s.s;

import android.view.View;
import android.widget.ExpandableListView;


class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final CategoryListFragment fragment;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(934, GroupClickListener.class);
        ma.O0000oO0_934_20(GroupClickListener.class);
    }

    GroupClickListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Returning true consumes the tap, so the list skips its default expand or collapse; returning
     * false lets that default run.
     */
    @Override
    public native boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j);
}
